/*
 * JPA entity for dbo.CS_DADOS_PESSOAIS holding birthplace, birth date, auxiliary email, mobile
 * phone, parents' names and sex, keyed by COD_ENTID; Lombok @Data generates accessors.
 */
package br.org.bratelix.websupport.model.domain;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "CS_DADOS_PESSOAIS", schema = "dbo")
@Data
public class DadosPessoais
{
    @Id
    @Column(name = "COD_ENTID")
    private Long codEntidade;

    /**
     * Joins on the same COD_ENTID column as the id, so each row links to the Entidade sharing its
     * key.
     */
    @OneToOne
    @JoinColumn(name = "COD_ENTID")
    private Entidade entidade;

    @Column(name = "NATURALIDADE")
    private String naturatidade;

    /**
     * The two-letter state code.
     */
    @Column(name = "UF_NATURALIDADE")
    private String ufNaturatidade;

    @Column(name = "DT_NASCIMENTO")
    private LocalDate dataNascimento;

    @Column(name = "EMAIL_AUX")
    private String emailAUX;

    @Column(name = "FONE_CELULAR")
    private String celular;

    @Column(name = "NOME_PAI")
    private String nomePai;

    @Column(name = "NOME_MAE")
    private String nomeMae;

    /**
     * Boxed Character, so a row with no value maps to null.
     */
    @Column(name = "SEXO")
    private Character sexo;

}
