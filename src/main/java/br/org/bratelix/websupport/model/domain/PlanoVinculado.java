/*
 * A row of dbo.CS_PLANO_VINCULADO, keyed by its sequence number and holding the plan code as text,
 * such as "0002".
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "CS_PLANO_VINCULADO", schema = "dbo")
public class PlanoVinculado {
    @Id
    @Column(name = "SQ_PLANO_VINCULADO")
    private Long id;

    @Column(name = "CD_PLANO")
    private String codPlano;
}
