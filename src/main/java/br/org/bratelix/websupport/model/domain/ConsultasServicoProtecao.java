/*
 * JPA entity for dbo.WEB_EMP_CONSULTA_SERVICO_PROTECAO, keyed by SQ_CONSULTA, holding foundation,
 * plan and registration codes as strings plus the consultation timestamp.
 */
package br.org.bratelix.websupport.model.domain;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "WEB_EMP_CONSULTA_SERVICO_PROTECAO", schema = "dbo")
@Data
public class ConsultasServicoProtecao
{
    @Id
    @Column(name = "SQ_CONSULTA")
    private Long id;
    @Column(name = "CD_FUNDACAO")
    private String codFundacao;
    @Column(name = "CD_PLANO")
    private String codPlano;
    @Column(name = "CD_MATRICULA")
    private String matriculaParticipante;
    @Column(name = "DT_CONSULTA")
    private LocalDateTime dataConsulta;
}
