/*
 * Holds a barcode value and its typed line as plain strings.
 */
package br.org.bratelix.websupport.model.dto;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class CodigoBarrasDocumentoBratelixDTO {

	private String codigo;
	private String linhaDigitavel;
	
	/**
	 * Returns linhaDigitavel unchanged; no formatting is applied here.
	 */
	public String getLinhaDigitavelFormatada(){
		return linhaDigitavel;
	}
	
	public String getCodigo() {
		return this.codigo;
	}

	public String getLinhaDigitavel() {
		return this.linhaDigitavel;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public void setLinhaDigitavel(final String linhaDigitavel) {
		this.linhaDigitavel = linhaDigitavel;
	}
}
