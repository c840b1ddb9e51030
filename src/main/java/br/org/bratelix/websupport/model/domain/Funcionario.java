/*
 * Maps a CS_FUNCIONARIO row, keyed by NUM_INSCRICAO, to its company, entity, user, locality,
 * assignment and linked-plan rows, and getPlano searches the linked plans in memory by plan code.
 */
package br.org.bratelix.websupport.model.domain;

import br.org.bratelix.websupport.exception.BratelixException;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "CS_FUNCIONARIO", schema = "dbo")
public class Funcionario {
    @Id
    @Column(name = "NUM_INSCRICAO")
    private String id;

    @ManyToOne
    @JoinColumn(name = "CD_EMPRESA")
    private Empresa empresa;

    @ManyToOne
    @JoinColumn(name = "COD_ENTID")
    private Entidade entidade;

    @ManyToOne
    @JoinColumn(name = "NUM_MATRICULA")
    private Usuario usuario;

    @ManyToOne
    @JoinColumn(name = "CD_LOCALIDADE")
    private Localidade localidade;

    /**
     * This one-to-many has no mappedBy, so CD_LOTACAO is a column in the Lotacao table that points
     * back at this row's key.
     */
    @OneToMany
    @JoinColumn(name = "CD_LOTACAO")
    private List<Lotacao> lotacao;

    /**
     * The NUM_INSCRICAO join column is neither inserted nor updated through this mapping. Because
     * of the empty default, getPlano on a new, unloaded instance throws BratelixException rather
     * than NullPointerException.
     */
    @OneToMany
    @JoinColumn(name = "NUM_INSCRICAO", referencedColumnName = "NUM_INSCRICAO", insertable = false, updatable = false)
    private List<PlanoVinculado> planos = new ArrayList<>();

    /**
     * Returns the first linked plan whose code equals codPlano, or throws BratelixException when
     * none matches. A null codPlano never matches; a plan with a null code throws
     * NullPointerException.
     */
    public PlanoVinculado getPlano(String codPlano) {
        return this.getPlanos()
                .stream()
                .filter(p -> p.getCodPlano().equals(codPlano))
                .findFirst()
                .orElseThrow(() -> new BratelixException("Plano Vinculado n\u00e3o encontrado."));
    }
}
