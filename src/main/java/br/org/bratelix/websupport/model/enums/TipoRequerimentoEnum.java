/*
 * Lists request types, each with its own tipoId, the id of the group it belongs to and a display
 * label. lista() returns all of them as a list.
 */
package br.org.bratelix.websupport.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum TipoRequerimentoEnum {

	/**
	 * grupoRequerimentoId is shared by several constants, so it is not a key. BPS, PORTABILIDADE,
	 * RESGATE and INSTITUTO_PREVIDENCIARIO all use group 2, and COMUNICADO_DE_FALECIMENTO and
	 * COMPROVANTE both use group 3.
	 */
	BPS(1, 2, "Bps"),
	PORTABILIDADE(2, 2, "Portabilidade"),
	RESGATE(3, 2, "Resgate"),
	COMUNICADO_DE_FALECIMENTO(4, 3, "Comunicado de falecimento"),
	RENEGOCIACAO_EMPRESTIMO(5, 4, "Renegociação empréstimo"),
	DOCUMENTOS(6, 5, "Documentos"),
	COMPROVANTE(7, 3, "Comprovante"),
	REQUERIMENTO_DE_BENEFICIOS(8, 1, "Requerimento de Benefícios"),
	PROCESSO_DE_BENEFICIOS(9, 1, "Processo de Benefícios"),
	CANCELAMENTO_PLANO(10, 6, "Cancelamento Plano"),
	RECADASTRAMENTO_ASSISTIDO(11, 7, "Recadastramento Assistido"),
	/**
	 * tipoId jumps from 11 to 13 here, so this constant has ordinal 11 but id 13. Read tipoId
	 * rather than deriving the id from ordinal().
	 */
	INSTITUTO_PREVIDENCIARIO(13, 2, "INSTITUTO PREVIDENCIARIO");
	
	private Integer tipoId;
	private Integer grupoRequerimentoId;
	private String tipoRequerimento;
	
	private TipoRequerimentoEnum(Integer tipoId, Integer grupoRequerimentoId, String tipoRequerimento) {
		this.tipoId = tipoId;
		this.grupoRequerimentoId = grupoRequerimentoId;
		this.tipoRequerimento = tipoRequerimento;
	}
	
	/**
	 * Returns a new mutable list in declaration order on each call, so callers can change it
	 * without affecting later calls.
	 */
	public static List<TipoRequerimentoEnum> lista() {
		List<TipoRequerimentoEnum> enuns = new ArrayList<TipoRequerimentoEnum>();
		for (TipoRequerimentoEnum tipoRequerimentoEnum : TipoRequerimentoEnum.values()) enuns.add(tipoRequerimentoEnum);
		return enuns;
	}

	public Integer getTipoId() {
		return tipoId;
	}

	public Integer getGrupoRequerimentoId() {
		return grupoRequerimentoId;
	}

	public String getTipoRequerimento() {
		return tipoRequerimento;
	}
	
}
