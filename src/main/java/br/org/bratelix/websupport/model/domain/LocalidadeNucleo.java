/*
 * Links a nucleus code to one Localidade through the CD_LOCALIDADE foreign key. Because this side
 * holds the join column, the localidade set here is what gets written to the table.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Data;

/**
 * Owning side of the one-to-one that Localidade maps by "localidade".
 */
@Data
@Entity
@Table(name = "TB_LOCALIDADE_NUCLEO")
public class LocalidadeNucleo {
    @Id
    @Column(name = "CD_NUCLEO")
    private String id;

    @OneToOne
    @JoinColumn(name = "CD_LOCALIDADE")
    private Localidade localidade;
}
