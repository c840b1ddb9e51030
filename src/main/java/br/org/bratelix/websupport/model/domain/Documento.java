/*
 * Maps one row of arq.Documento to its stored file, its owning entity, its document date and a
 * request identifier kept as plain text.
 */
package br.org.bratelix.websupport.model.domain;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "Documento", schema = "arq")
public class Documento {
    @Id
    @Column(name = "DocumentoID")
    private String id;

    /**
     * The ArquivoID join column sits on this table, so Documento is the owning side of the file
     * link.
     */
    @OneToOne
    @JoinColumn(name = "ArquivoID")
    private Arquivo arquivo;

    @ManyToOne
    @JoinColumn(name = "CodigoEntidade")
    private Entidade entidade;

    @Column(name = "DataDocumento")
    private LocalDateTime dataDocumento;

    @Column(name = "RequerimentoID")
    private String requerimentoID;
}
