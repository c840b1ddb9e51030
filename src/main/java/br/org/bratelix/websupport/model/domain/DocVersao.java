package br.org.bratelix.websupport.model.domain;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Data;

/**
 * Maps one row of dbo.POS_DOC_VERSAO; the owning side of the link to DocumentoBratelix, since that
 * entity's list is mappedBy "documento".
 */
@Data
@Entity
@Table(name = "POS_DOC_VERSAO", schema = "dbo")
public class DocVersao {
    @Id
    @Column(name = "ID_VERSAO")
    private Integer id;

    @Column(name = "DS_IMAGEM")
    private String nomeImagem;

    @ManyToOne
    @JoinColumn(name = "ID_DOCUMENTO")
    private DocumentoBratelix documento;

    @Column(name = "DT_VERSAO")
    private LocalDateTime dataVersao;

    /**
     * Primitive boolean, so a NULL in IN_EXIBE_INDICACAO cannot be loaded into it.
     */
    @Column(name = "IN_EXIBE_INDICACAO")
    private boolean indicaExibeIndicao;

    @Column(name = "NU_VERSAO")
    private Integer numero;
}
