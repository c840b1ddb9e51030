/*
 * Lists the plans, each with four strings, and finds a plan from either of two of its codes.
 */
package br.org.bratelix.websupport.model.enums;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * With Shape.NUMBER, Jackson writes each constant as its ordinal (BD 0, POSTALPREV 1, AMBOS 2)
 * rather than as codigo, so reordering the constants changes the JSON.
 */
@JsonFormat(shape = JsonFormat.Shape.NUMBER)
public enum PlanoEnum {
	BD("0001","BD","1","BD"),
	POSTALPREV("0002","POSTALPREV","2","CV"),
	AMBOS("9999","BD e POSTALPREV","9","AMBOS");

	public String codigo;

	public String descricao;
	
	public String codigoAtena;
	
	public String sigla;
	
	PlanoEnum(String codigo, String descricao, String codigoAtena, String sigla){
		this.codigo = codigo;
		this.descricao = descricao;
		this.codigoAtena = codigoAtena;
		this.sigla = sigla;
	}
	
	/**
	 * Builds a new mutable list of all constants, in declaration order, on each call.
	 */
	public static List<PlanoEnum> lista() {
		List<PlanoEnum> enuns = new ArrayList<PlanoEnum>();
		for (PlanoEnum planoEnum : PlanoEnum.values()) enuns.add(planoEnum);
		return enuns;
	}

	/**
	 * Returns the first constant, in declaration order, whose codigo or codigoAtena equals the
	 * argument; for example, "0002" and "2" both give POSTALPREV. Returns null when nothing
	 * matches, including for a null argument.
	 */
	public static PlanoEnum get(String codigoTipo) {
		PlanoEnum plano = null;
		for (PlanoEnum planoEnum : PlanoEnum.values()) {
			if (planoEnum.codigo.equals(codigoTipo) || planoEnum.codigoAtena.equals(codigoTipo)){
				plano = planoEnum;
				break;
			}
		}
		return plano;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCodigoAtena() {
		return codigoAtena;
	}

	public String getSigla() {
		return sigla;
	}
}
