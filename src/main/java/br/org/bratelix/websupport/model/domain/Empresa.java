/*
 * JPA entity for dbo.CS_EMPRESA that maps only the key column CD_EMPRESA, held as a string.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "CS_EMPRESA", schema = "dbo")
public class Empresa {
    @Id
    @Column(name = "CD_EMPRESA")
    private String id;
}
