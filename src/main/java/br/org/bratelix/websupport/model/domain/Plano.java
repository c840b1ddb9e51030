package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * The id is the plan code, as PlanoEnum.codigo holds it ("0001", "0002").
 */
@Data
@Entity
@Table(name = "TB_PLANO", schema = "dbo")
public class Plano {
    /**
     * A String code, so leading zeros such as "0001" are kept.
     */
    @Id
    @Column(name = "CD_PLANO")
    private String id;

    @Column(name = "DS_PLANO")
    private String descricao;
}
