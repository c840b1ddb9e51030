/*
 * JPA entity for dbo.CS_LOTACAO that exposes only the integer key ID_LOTACAO.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "CS_LOTACAO", schema = "dbo")
public class Lotacao {
    @Id
    @Column(name = "ID_LOTACAO")
    private Integer id;
}
