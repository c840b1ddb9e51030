/*
 * Binds the telefone-consultar XML element with JAXB field access, keeping ddd and numero as
 * strings so their text passes through unchanged; Lombok supplies accessors.
 */
package br.org.bratelix.websupport.model.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@XmlRootElement(name = "telefone-consultar")
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class TelefoneSPCWS {

    @XmlElement(name = "ddd")
    private String ddd;

    @XmlElement(name = "numero")
    private String numero;
}
