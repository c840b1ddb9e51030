/*
 * A responsible party in arq.Responsavel, made of a string key and a name such as GRH.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "Responsavel", schema = "arq")
public class ResponsavelArquivo {
    @Id
    @Column(name = "ResponsavelID")
    private String id;

    @Column(name = "Nome")
    private String nome;
}
