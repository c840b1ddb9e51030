/*
 * Maps a POS_DOC_DOCUMENTO row to its responsible party, type, activity, protocol type and plan,
 * and reads its versions through the inverse side owned by DocVersao.documento. getUltimaVersao
 * picks the newest version from that loaded list.
 */
package br.org.bratelix.websupport.model.domain;

import java.util.Comparator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Entity
@Table(name = "POS_DOC_DOCUMENTO")
public class DocumentoBratelix {
    @Id
    @Column(name = "ID_DOCUMENTO")
    private Integer id;

    @OneToOne
    @JoinColumn(name = "ID_RESPONSAVEL")
    private DocResponsavel docResponsavel;

    @Column(name = "DS_NOME")
    private String nome;

    /**
     * This is the inverse side, so changes to this list alone are not written; the link is stored
     * by setting DocVersao.documento.
     */
    @OneToMany(mappedBy = "documento")
    private List<DocVersao> versos;

    @Column(name = "IN_ATIVO_IMG_PLANO")
    private boolean exibirImagemPlano;

    @Column(name = "IN_GERAR_PROTOCOL")
    private boolean gerarProtocolo;

    @ManyToOne
    @JoinColumn(name = "ID_TIPO")
    private TipoDocumentoBratelix tipoDocumento;

    @ManyToOne
    @JoinColumn(name = "ID_ATIVIDADE")
    private AtividadeDocBratelix atividade;

    @ManyToOne
    @JoinColumn(name = "ID_TIPO_PROTOCOLO")
    private TipoDocumentoBratelix tipoProtocolo;

    @OneToOne
    @JoinColumn(name = "CD_PLANO")
    private Plano plano;

    public DocumentoBratelix(Integer id) {
        this.id = id;
    }

    // Versão com a data mais recente, ou null se não houver versões
    public DocVersao getUltimaVersao() {
        // The sort is stable, so among versions with equal dates the one earlier in the list wins,
        // and a version with a null dataVersao makes the comparator throw NullPointerException.
        return versos
                .stream()
                .sorted(Comparator.comparing(DocVersao::getDataVersao).reversed())
                .findFirst()
                .orElse(null);
    }
}
