/*
 * Lists the protocol SOAP operations. Each constant carries a numeric code, the operation's QName
 * and the SOAPAction value, so callers can pick an operation once and read all three from it.
 */
package br.org.bratelix.websupport.model.domain;

import javax.xml.namespace.QName;

public enum ProtocolServiceEnum {

	/**
	 * Codes run 1 to 9 in declaration order. For example, CANCEL_PROTOCOL has code 7, operation
	 * urn:cancelProtocol and action urn:protocol#cancelProtocol.
	 */
	NEW_PROTOCOL(1, new QName("urn:newProtocol"), "urn:protocol#newProtocol"),
	SEARCH_PROTOCOL(2, new QName("urn:searchProtocol"), "urn:protocol#searchProtocol"),
	VIEW_PROTOCOL(3, new QName("urn:viewProtocolData"), "urn:protocol#viewProtocolData"),
	EDIT_PROTOCOL(4, new QName("urn:editProtocol"), "urn:protocol#editProtocol"),
	SEND_PROTOCOL(5, new QName("urn:sendProtocol"), "urn:protocol#sendProtocol"),
	CONFIRM_PROTOCOL(6, new QName("urn:confirmProtocol"), "urn:protocol#confirmProtocol"),
	CANCEL_PROTOCOL(7, new QName("urn:cancelProtocol"), "urn:protocol#cancelProtocol"),
	DELETE_PROTOCOL(8, new QName("urn:deleteProtocol"), "urn:protocol#deleteProtocol"),
	SET_ATTRIBUTE_PROTOCOL(9, new QName("urn:setAttributeValue"), "urn:protocol#setAttributeValue");

	private final int codigo;
	/**
	 * The one-argument QName constructor makes the whole string the local part, with no namespace
	 * URI.
	 */
	private final QName qName;
	private final String soapActionName;

	private ProtocolServiceEnum(int codigo, QName qName, String soapActionName) {
		this.codigo = codigo;
		this.qName = qName;
		this.soapActionName = soapActionName;
	}

	public int getCodigo() {
		return codigo;
	}

	public QName getqName() {
		return qName;
	}

	public String getSoapActionName() {
		return soapActionName;
	}
}
