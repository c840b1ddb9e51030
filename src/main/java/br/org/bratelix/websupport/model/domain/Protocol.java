/*
 * JAXB-bound item element for protocol data and operation results. Every field is a String or
 * Integer, with no conversion or checks. FIELD access binds fields directly: annotated ones take
 * the given element names, and unannotated ones bind under their own field names.
 */
package br.org.bratelix.websupport.model.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@Data
@XmlRootElement(name = "item")
@XmlAccessorType(XmlAccessType.FIELD)
public class Protocol {
	private static final long serialVersionUID = -6164306846250334425L;

	@XmlElement (name = "idProceeding")
	private String id;

	@XmlElement (name = "nmTitle")
	private String name;

	@XmlElement (name = "idProcType")
	private String idType;

	@XmlElement (name = "nmProcType")
	private String nameType;

	@XmlElement (name = "idRequestUser")
	private String idRequestUser;

	@XmlElement (name = "nmRequestUser")
	private String nameRequestUser;

	/**
	 * Unannotated, yet FIELD access still binds it, like the other unannotated fields below, as an
	 * element named nmRequesterUser.
	 */
	private String nmRequesterUser;

	/**
	 * Due date and time arrive as two raw strings; nothing here parses or combines them.
	 */
	@XmlElement (name = "dtDuedate")
	private String dateDueDate;

	@XmlElement (name = "tmDuedate")
	private String timeDueDate;

	@XmlElement (name = "status")
	private String idStatus;

	private String nameStatus;

	@XmlElement (name = "idUser")
	private String idUser;

	private String sendSummary;

	private Integer sendTypeDestination;

	private String sendIdDestination;

	private String sendIdPosition;

	private String sendIdReason;

	private Integer confirmTypeAccept;

	private String confirmReceiveSummary;

	@XmlElement (name = "cancelReason")
	private String cancelSummary;

	private Integer cancelStatus;

	private String idProceedingRef;

	/**
	 * The id and msg elements of a reply land in these two fields.
	 */
	@XmlElement (name = "id")
	private String idMessageReturn;

	@XmlElement (name = "msg")
	private String sumaryMessageReturn;

	@XmlElement (name = "idAttribute")
	private String idAttribute;

	@XmlElement (name = "vlAttribute")
	private String vlAttribute;
}
