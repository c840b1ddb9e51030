package br.org.bratelix.websupport.model.dto;

import java.util.List;

import lombok.Data;

/**
 * Base of the objects that the JSON services return: a generic message when the call failed, or a
 * list of errors whose first code tells success ("20x") from failure.
 */
@Data
public class ObjectWS {

	private String genericMessage;

	private String genericMessageDetail;

	/**
	 * Stays null when the response has no errors field, so check it before reading the first code.
	 */
	private List<ErroWS> errors;

	@Data
	public static class ErroWS {

		private String code;

		private String msg;
	}
}
