package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * Keyed by the matrícula, the column that CS_FUNCIONARIO joins on.
 */
@Data
@Entity
@Table(name = "WEB_USUARIO", schema = "dbo")
public class Usuario {
    /**
     * The matrícula as text, so leading zeros such as "000123456" are kept.
     */
    @Id
    @Column(name = "NUM_MATRICULA")
    private String id;
}
