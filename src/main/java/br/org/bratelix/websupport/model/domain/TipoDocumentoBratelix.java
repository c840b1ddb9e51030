/*
 * A document type from dbo.POS_DOC_TIPO: its integer key and its abbreviation, such as the FRM the
 * tests expect.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "POS_DOC_TIPO", schema = "dbo")
public class TipoDocumentoBratelix {
    @Id
    @Column(name = "ID_TIPO")
    private Integer id;

    @Column(name = "DS_SIGLA")
    private String sigla;
}
