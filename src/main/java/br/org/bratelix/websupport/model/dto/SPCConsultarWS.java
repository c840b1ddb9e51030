/*
 * Maps a consultation filter to and from an XML element named "filtro" through JAXB. The filter
 * carries a product code, consumer data, a phone, starting cheque data and origin fields. Callers
 * fill it with the setters, and JAXB reads or writes the fields directly under the element names
 * given on each one. Lombok generates the getters, equality and the text form from the same
 * fields.
 */
package br.org.bratelix.websupport.model.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * With FIELD access, JAXB binds the private fields themselves, so setters are not called during
 * unmarshalling and XML names come only from the field annotations.
 */
@XmlRootElement(name = "filtro")
@XmlAccessorType(XmlAccessType.FIELD)
@EqualsAndHashCode
@ToString
public class SPCConsultarWS implements Cloneable {

	/**
	 * Sets only the product code. Every other field stays null, and JAXB leaves null elements out
	 * of the XML it writes.
	 */
	public SPCConsultarWS(String codigo) {
		super();
		setCodigo(codigo);
	}

	public Serializable getId() {
		return null;
	}

	/**
	 * The XML name is fixed by this annotation, so renaming the Java field does not change the
	 * element name.
	 */
	@XmlElement(name = "codigo-produto")
	@Getter private String codigo;
	
	@XmlElement(name = "tipo-consumidor")
	@Getter private String tipoConsumidor;
	
	@XmlElement(name = "documento-consumidor")
	@Getter private String documentoConsumidor;
	
	@XmlElement(name = "cep-consumidor")
	@Getter private String cepConsumidor;
		
	/**
	 * Marshalled as a nested child element built from TelefoneSPCWS's own mapping.
	 */
	@XmlElement(name = "telefone-consultar")
	@Getter private TelefoneSPCWS telefone;
	
	@XmlElement(name = "utiliza-CMC7")
	@Getter private String utilizarCMC7;
	
	/**
	 * Integer wrappers let an unset value stay null and be left out of the XML instead of being
	 * written as 0.
	 */
	@XmlElement(name = "banco-cheque-inicial")
	@Getter private Integer bancoCheque;
	
	@XmlElement(name = "agencia-cheque-inicial")
	@Getter private Integer agenciaCheque;

	@XmlElement(name = "numero-cheque-inicial")
	@Getter private Integer numeroCheque;
	
	@XmlElement(name = "digito-cheque-inicial")
	@Getter private Integer digitoCheque;
	
	@XmlElement(name = "cmc71-cheque-inicial")
	@Getter private String cmc71Cheque;
	
	@XmlElement(name = "cmc72-cheque-inicial")
	@Getter private String cmc72Cheque;
	
	@XmlElement(name = "cmc73-cheque-inicial")
	@Getter private String cmc73Cheque;
	
	/**
	 * Held as text, so any string set here is written out unchanged with no numeric check.
	 */
	@XmlElement(name = "quantidade-cheque")
	@Getter private String quantidadeCheque;
	
	@XmlElement(name = "cheque-detalhado")
	@Getter private ChequeSPCWS cheque;

	@XmlElement(name = "cep-origem")
	@Getter private String cepOrigem;
	
	@XmlElement(name = "codigo-estacao-consultante")
	@Getter private String codigoEstacaoConsultante;

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public void setTipoConsumidor(final String tipoConsumidor) {
		this.tipoConsumidor = tipoConsumidor;
	}

	public void setDocumentoConsumidor(final String documentoConsumidor) {
		this.documentoConsumidor = documentoConsumidor;
	}

	public void setCepConsumidor(final String cepConsumidor) {
		this.cepConsumidor = cepConsumidor;
	}

	public void setTelefone(final TelefoneSPCWS telefone) {
		this.telefone = telefone;
	}

	public void setUtilizarCMC7(final String utilizarCMC7) {
		this.utilizarCMC7 = utilizarCMC7;
	}

	public void setBancoCheque(final Integer bancoCheque) {
		this.bancoCheque = bancoCheque;
	}

	public void setAgenciaCheque(final Integer agenciaCheque) {
		this.agenciaCheque = agenciaCheque;
	}

	public void setNumeroCheque(final Integer numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public void setDigitoCheque(final Integer digitoCheque) {
		this.digitoCheque = digitoCheque;
	}

	public void setCmc71Cheque(final String cmc71Cheque) {
		this.cmc71Cheque = cmc71Cheque;
	}

	public void setCmc72Cheque(final String cmc72Cheque) {
		this.cmc72Cheque = cmc72Cheque;
	}

	public void setCmc73Cheque(final String cmc73Cheque) {
		this.cmc73Cheque = cmc73Cheque;
	}

	public void setQuantidadeCheque(final String quantidadeCheque) {
		this.quantidadeCheque = quantidadeCheque;
	}

	public void setCheque(final ChequeSPCWS cheque) {
		this.cheque = cheque;
	}

	public void setCepOrigem(final String cepOrigem) {
		this.cepOrigem = cepOrigem;
	}

	public void setCodigoEstacaoConsultante(final String codigoEstacaoConsultante) {
		this.codigoEstacaoConsultante = codigoEstacaoConsultante;
	}

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public SPCConsultarWS() {
		super();
	}
}
