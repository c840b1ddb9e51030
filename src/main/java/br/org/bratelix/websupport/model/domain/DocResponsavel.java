package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * The area responsible for a document; its department code is where generated protocols are sent.
 */
@Data
@Entity
@Table(name = "POS_DOC_RESPONSAVEL", schema = "dbo")
public class DocResponsavel {
    @Id
    @Column(name = "ID_RESPONSAVEL")
    private Integer id;

    /**
     * A department code such as "GBE", not a name; the field name differs from the column name.
     */
    @Column(name = "CD_DEPARTAMENTO")
    private String codePartment;
}
