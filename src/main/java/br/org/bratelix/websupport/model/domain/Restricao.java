/*
 * Maps one row of dbo.WEB_EMP_RESTRICAO to a JPA entity, with one field per column and plain
 * getters and setters that the persistence provider or callers use to read and fill it. Lombok
 * generates equals, hashCode and toString over every field. Two instances with the same column
 * values are therefore equal even before the id is set, and changing any field changes the hash of
 * an instance already held in a hash-based collection.
 */
package br.org.bratelix.websupport.model.domain;

import br.org.bratelix.websupport.model.dto.SPCWS;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Entity
@Table(name = "WEB_EMP_RESTRICAO", schema = "dbo")
public class Restricao {

	/**
	 * No generation strategy is declared, so the String key must be assigned by the application
	 * before the entity is persisted.
	 */
	@Id
	@Column(name = "ID_RESTRICAO")
	private String id;
	
	@Column(name = "CD_MATRICULA")
	private String matricula;
	
	@Column(name = "DT_INCLUSAO")
	private LocalDateTime dataInclusao;
	
	@Column(name = "DT_FIM")
	private LocalDateTime dataFim;
	
	@Column(name = "DS_ORIGEM")
	private String descOrigem;
	
	@Column(name = "DS_EMPRESA_ANOTACAO")
	private String descEmpresaAnotacao;
	
	/**
	 * BigDecimal keeps the column's decimal value exact instead of rounding it through binary
	 * floating point.
	 */
	@Column(name = "VL_EMPRESA_ANOTACAO")
	private BigDecimal valorEmpresaAnotacao;
	
	@Column(name = "TP_RESTRICAO")
	private String tipoRestricao;

	/**
	 * JPA needs this no-argument constructor to instantiate the entity when it loads rows.
	 */
	public Restricao() {
	}

	public Restricao(final SPCWS resultado) {
	}
	
	public String getId() {
		return this.id;
	}

	public String getMatricula() {
		return this.matricula;
	}
	
	public LocalDateTime getDataInclusao() {
		return this.dataInclusao;
	}

	public LocalDateTime getDataFim() {
		return this.dataFim;
	}

	public String getDescOrigem() {
		return this.descOrigem;
	}

	public String getDescEmpresaAnotacao() {
		return this.descEmpresaAnotacao;
	}

	public BigDecimal getValorEmpresaAnotacao() {
		return this.valorEmpresaAnotacao;
	}

	public String getTipoRestricao() {
		return this.tipoRestricao;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setMatricula(final String matricula) {
		this.matricula = matricula;
	}

	public void setDataInclusao(final LocalDateTime dataInclusao) {
		this.dataInclusao = dataInclusao;
	}

	public void setDataFim(final LocalDateTime dataFim) {
		this.dataFim = dataFim;
	}

	public void setDescOrigem(final String descOrigem) {
		this.descOrigem = descOrigem;
	}

	public void setDescEmpresaAnotacao(final String descEmpresaAnotacao) {
		this.descEmpresaAnotacao = descEmpresaAnotacao;
	}

	public void setValorEmpresaAnotacao(final BigDecimal valorEmpresaAnotacao) {
		this.valorEmpresaAnotacao = valorEmpresaAnotacao;
	}

	public void setTipoRestricao(final String tipoRestricao) {
		this.tipoRestricao = tipoRestricao;
	}
}
