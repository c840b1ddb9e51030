/*
 * A value from dbo.WEB_PARAMETRO, looked up by integer id and kept as text. The id-only
 * constructor builds an instance that carries just the key.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Entity
@Table(name = "WEB_PARAMETRO", schema = "dbo")
public class Parametro {
    @Id
    @Column(name = "ID_PARAMETRO")
    private Integer id;

    @Column(name = "VL_PARAMETRO")
    private String valor;

    public Parametro(Integer id) {
        this.id = id;
    }
}
