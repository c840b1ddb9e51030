/*
 * Binds a cheque-detalhado XML element to a Java object through JAXB. Because the access type is
 * FIELD, JAXB reads and writes the four annotated fields directly, and the getters and setters
 * serve only application code.
 */
package br.org.bratelix.websupport.model.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@XmlRootElement(name = "cheque-detalhado")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChequeSPCWS {

	private static final long serialVersionUID = 5760364216199141521L;
	
	/**
	 * Wrapper types let an absent element unmarshal as null instead of zero.
	 */
	@XmlElement(name = "numero")
	private Integer numero;

	@XmlElement(name = "digito")
	private Integer digito;

	/**
	 * The deposit date stays as raw text, so JAXB does no date parsing and any format check falls
	 * to the caller.
	 */
	@XmlElement(name = "data-deposito")
	private String dataDeposito;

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
}
