package br.org.bratelix.websupport.model.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * Bound by JAXB from a SOAP 1.1 Fault, whose faultcode and faultstring are unqualified.
 */
@Data
@XmlRootElement(name = "Fault")
@XmlAccessorType(XmlAccessType.FIELD)
public class FaultDefault {

	/**
	 * The names carry no namespace, matching the unqualified faultcode and faultstring children of
	 * a SOAP 1.1 Fault.
	 */
	@XmlElement(name = "faultcode")
	private String codigo;

	@XmlElement(name = "faultstring")
	private String descricao;
}
