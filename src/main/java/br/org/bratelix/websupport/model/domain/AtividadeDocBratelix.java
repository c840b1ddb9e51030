/*
 * JPA entity for dbo.POS_DOC_ATIVIDADE rows: the ID_ATIVIDADE key plus initial and final
 * abbreviation columns, with Lombok @Data generating accessors, equals and hashCode.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "POS_DOC_ATIVIDADE", schema = "dbo")
@Data
public class AtividadeDocBratelix
{
    @Id
    @Column(name = "ID_ATIVIDADE")
    private Integer id;
    @Column(name = "DS_SIGLA_INICIAL")
    private String siglaInicial;
    @Column(name = "DS_SIGLA_FINAL")
    private String siglaFinal;
}
