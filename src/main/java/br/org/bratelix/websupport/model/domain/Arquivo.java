package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Maps arq.Arquivo with the columns that the repository's native query selects; the two paths are
 * data URIs filled for display, not columns.
 */
@Data
@NoArgsConstructor
@Entity
@Table(name = "Arquivo", schema = "arq")
public class Arquivo {
    @Id
    @Column(name = "ArquivoID")
    private String id;

    @Column(name = "NOME")
    private String nome;

    @Column(name = "mimeType")
    private String mimeType;

    /**
     * Raw file content; the tests read caminho back as these same bytes in Base64.
     */
    @Column(name = "arquivo")
    private byte[] arquivo;

    /**
     * Not persisted; stays null until filled, and for files that are not images the resized path
     * stays null.
     */
    @Transient
    private String caminho;

    @Transient
    private String caminhoRedimensionada;

    /**
     * Holds only the id; every other field stays null.
     */
    public Arquivo(String id) {
        this.id = id;
    }
}
