/*
 * Lists the kinds of destination a protocol can have, each with a numeric code, a display label
 * and a show flag. lista returns every constant, and listarHabilitados returns only those whose
 * flag is set. Both return a new ArrayList in declaration order, so callers can change it without
 * touching the enum.
 */
package br.org.bratelix.websupport.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum DestinationProtocol {

	AREA	(1, "Área", true),
	FUNCAO	(2, "Função", false),
	AREA_FUNCAO	(3, "Área / Função", false),
	USUARIO	(4, "Usuário", true),
	EQUIPE  (5, "Equipe", false);
	
	private final int codigo;
	private final String descricao;
	/**
	 * Only read by listarHabilitados, and has no getter.
	 */
	private final boolean show;
	
	private DestinationProtocol(int codigo, String descricao, boolean show) {
		this.codigo = codigo;
		this.descricao = descricao;
		this.show = show;
	}
	
	public int getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public static List<DestinationProtocol> lista() {
		List<DestinationProtocol> enuns = new ArrayList<>();
		
		for(DestinationProtocol destinationProtocol : values()) {
			enuns.add(destinationProtocol);
		}
		
		return enuns;
	}
	
	/**
	 * With the current constants this yields [AREA, USUARIO], the two declared with show true.
	 */
	public static List<DestinationProtocol> listarHabilitados() {
		List<DestinationProtocol> enuns = new ArrayList<>();
		
		for(DestinationProtocol destinationProtocol : values()) {
			if(destinationProtocol.show) {
				enuns.add(destinationProtocol);
			}
		}
		
		return enuns;
	}
}
