package br.org.bratelix.websupport.model.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bound by JAXB from a "cheque-detalhado" element. FIELD access reads the annotated fields
 * directly, so the getters and setters play no part in binding.
 */
@XmlRootElement(name = "cheque-detalhado")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChequeSPCWS {

	private static final long serialVersionUID = 5760364216199141521L;
	
	@XmlElement(name = "numero")
	private Integer numero;

	@XmlElement(name = "digito")
	private Integer digito;

	/**
	 * The deposit date stays in its raw text form, with no date parsing at binding time.
	 */
	@XmlElement(name = "data-deposito")
	private String dataDeposito;

	/**
	 * A Double, so amounts are binary floating point. Under equals, 0.0 and -0.0 differ and NaN
	 * equals NaN.
	 */
	@XmlElement(name = "valor")
	private Double valor;

	public Integer getNumero() {
		return this.numero;
	}

	public Integer getDigito() {
		return this.digito;
	}

	public String getDataDeposito() {
		return this.dataDeposito;
	}

	public Double getValor() {
		return this.valor;
	}

	public void setNumero(final Integer numero) {
		this.numero = numero;
	}

	public void setDigito(final Integer digito) {
		this.digito = digito;
	}

	public void setDataDeposito(final String dataDeposito) {
		this.dataDeposito = dataDeposito;
	}

	public void setValor(final Double valor) {
		this.valor = valor;
	}

	/**
	 * Compares all four bound fields. A null field matches only another null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ChequeSPCWS)) return false;
		final ChequeSPCWS other = (ChequeSPCWS) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$numero = this.getNumero();
		final Object other$numero = other.getNumero();
		if (this$numero == null ? other$numero != null : !this$numero.equals(other$numero)) return false;
		final Object this$digito = this.getDigito();
		final Object other$digito = other.getDigito();
		if (this$digito == null ? other$digito != null : !this$digito.equals(other$digito)) return false;
		final Object this$dataDeposito = this.getDataDeposito();
		final Object other$dataDeposito = other.getDataDeposito();
		if (this$dataDeposito == null ? other$dataDeposito != null : !this$dataDeposito.equals(other$dataDeposito))
			return false;
		final Object this$valor = this.getValor();
		final Object other$valor = other.getValor();
		if (this$valor == null ? other$valor != null : !this$valor.equals(other$valor)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof ChequeSPCWS;
	}

	/**
	 * Hash built from the same four fields as equals. A null counts as 43, with 59 as the
	 * multiplier.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $numero = this.getNumero();
		result = result * PRIME + ($numero == null ? 43 : $numero.hashCode());
		final Object $digito = this.getDigito();
		result = result * PRIME + ($digito == null ? 43 : $digito.hashCode());
		final Object $dataDeposito = this.getDataDeposito();
		result = result * PRIME + ($dataDeposito == null ? 43 : $dataDeposito.hashCode());
		final Object $valor = this.getValor();
		result = result * PRIME + ($valor == null ? 43 : $valor.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ChequeSPCWS(numero=" + this.getNumero() + ", digito=" + this.getDigito() + ", dataDeposito=" + this.getDataDeposito() + ", valor=" + this.getValor() + ")";
	}

}
