/*
 * JPA entity for rows of TB_LOCALIDADE, keyed by the string code in CD_LOCALIDADE, with Lombok
 * generating accessors, equals, hashCode and toString.
 */
package br.org.bratelix.websupport.model.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "TB_LOCALIDADE")
public class Localidade {

	@Id
	@Column(name = "CD_LOCALIDADE")
	private String id;

	@Column(name = "DS_LOCALIDADE")
	private String descricao;

	@Column(name = "SIGLA_LOCALIDADE")
	private String sigla;

	@Column(name = "UF_LOCALIDADE")
	private String uf;

	/**
	 * Inverse side: the join column belongs to LocalidadeNucleo's localidade field, so only that
	 * side persists the link.
	 */
	@OneToOne(mappedBy = "localidade")
	private LocalidadeNucleo localidadeNucleo;
}
