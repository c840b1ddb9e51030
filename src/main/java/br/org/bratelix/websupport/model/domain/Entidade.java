/*
 * JPA entity for dbo.CS_ENTIDADE that maps only its numeric key COD_ENTID.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "CS_ENTIDADE", schema = "dbo")
public class Entidade {
    @Id
    @Column(name = "COD_ENTID")
    private Long id;
}
