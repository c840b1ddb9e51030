package br.org.bratelix.websupport.model.domain;

import br.org.bratelix.websupport.model.dto.SPCWS;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps one row of dbo.WEB_EMP_RESTRICAO. Equality and hash cover every column, so an instance's
 * hash changes whenever a setter runs.
 */
@Entity
@Table(name = "WEB_EMP_RESTRICAO", schema = "dbo")
public class Restricao {

	/**
	 * The primary key is a String, so any formatting of the key value must match the stored text
	 * exactly.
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
	
	@Column(name = "VL_EMPRESA_ANOTACAO")
	private BigDecimal valorEmpresaAnotacao;
	
	@Column(name = "TP_RESTRICAO")
	private String tipoRestricao;

	public Restricao() {
	}

	/**
	 * Takes a SPCWS result but assigns nothing from it, so every field stays null until the
	 * setters are called.
	 */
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

	/**
	 * Two restrictions are equal only when all eight fields match, not just the id. Null equals
	 * null field by field.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Restricao)) return false;
		final Restricao other = (Restricao) o;
		// canEqual lets a subclass that overrides it refuse equality with a plain Restricao, which
		// keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$matricula = this.getMatricula();
		final Object other$matricula = other.getMatricula();
		if (this$matricula == null ? other$matricula != null : !this$matricula.equals(other$matricula)) return false;
		final Object this$dataInclusao = this.getDataInclusao();
		final Object other$dataInclusao = other.getDataInclusao();
		if (this$dataInclusao == null ? other$dataInclusao != null : !this$dataInclusao.equals(other$dataInclusao)) return false;
		final Object this$dataFim = this.getDataFim();
		final Object other$dataFim = other.getDataFim();
		if (this$dataFim == null ? other$dataFim != null : !this$dataFim.equals(other$dataFim)) return false;
		final Object this$descOrigem = this.getDescOrigem();
		final Object other$descOrigem = other.getDescOrigem();
		if (this$descOrigem == null ? other$descOrigem != null : !this$descOrigem.equals(other$descOrigem)) return false;
		final Object this$descEmpresaAnotacao = this.getDescEmpresaAnotacao();
		final Object other$descEmpresaAnotacao = other.getDescEmpresaAnotacao();
		if (this$descEmpresaAnotacao == null ? other$descEmpresaAnotacao != null : !this$descEmpresaAnotacao.equals(other$descEmpresaAnotacao)) return false;
		final Object this$valorEmpresaAnotacao = this.getValorEmpresaAnotacao();
		final Object other$valorEmpresaAnotacao = other.getValorEmpresaAnotacao();
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 make two restrictions unequal.
		if (this$valorEmpresaAnotacao == null ? other$valorEmpresaAnotacao != null : !this$valorEmpresaAnotacao.equals(other$valorEmpresaAnotacao)) return false;
		final Object this$tipoRestricao = this.getTipoRestricao();
		final Object other$tipoRestricao = other.getTipoRestricao();
		if (this$tipoRestricao == null ? other$tipoRestricao != null : !this$tipoRestricao.equals(other$tipoRestricao)) return false;
		return true;
	}
	protected boolean canEqual(final Object other) { return other instanceof Restricao; }
	/**
	 * Uses the same fields as equals, which keeps the equals/hashCode contract. A null field adds
	 * 43, and each step multiplies by 59.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $matricula = this.getMatricula();
		result = result * PRIME + ($matricula == null ? 43 : $matricula.hashCode());
		final Object $dataInclusao = this.getDataInclusao();
		result = result * PRIME + ($dataInclusao == null ? 43 : $dataInclusao.hashCode());
		final Object $dataFim = this.getDataFim();
		result = result * PRIME + ($dataFim == null ? 43 : $dataFim.hashCode());
		final Object $descOrigem = this.getDescOrigem();
		result = result * PRIME + ($descOrigem == null ? 43 : $descOrigem.hashCode());
		final Object $descEmpresaAnotacao = this.getDescEmpresaAnotacao();
		result = result * PRIME + ($descEmpresaAnotacao == null ? 43 : $descEmpresaAnotacao.hashCode());
		final Object $valorEmpresaAnotacao = this.getValorEmpresaAnotacao();
		result = result * PRIME + ($valorEmpresaAnotacao == null ? 43 : $valorEmpresaAnotacao.hashCode());
		final Object $tipoRestricao = this.getTipoRestricao();
		result = result * PRIME + ($tipoRestricao == null ? 43 : $tipoRestricao.hashCode());
		return result;
	}
	public String toString() {
		return "Restricao(id=" + this.getId() + ", matricula=" + this.getMatricula() + ", dataInclusao=" + this.getDataInclusao() + ", dataFim=" + this.getDataFim() + ", descOrigem=" + this.getDescOrigem() + ", descEmpresaAnotacao=" + this.getDescEmpresaAnotacao() + ", valorEmpresaAnotacao=" + this.getValorEmpresaAnotacao() + ", tipoRestricao=" + this.getTipoRestricao() + ")";
	}
}
