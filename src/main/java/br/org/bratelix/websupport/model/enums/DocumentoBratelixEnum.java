/*
 * Names the document types the application knows, giving each a fixed numeric id and a
 * DocumentoBratelix built once when the enum class loads. The enum has no lookup logic: callers
 * pick a constant and read its public id and documento fields directly.
 */
package br.org.bratelix.websupport.model.enums;

import br.org.bratelix.websupport.model.domain.DocumentoBratelix;

/**
 * Each constant pairs a numeric id with a DocumentoBratelix built from that same number, so id and
 * documento must be edited together. Ids are not in declaration order and have gaps, so never
 * derive an id from ordinal().
 */
public enum DocumentoBratelixEnum {

	FORMULARIO_RECADASTRAMENTO_PENSAO(1,new DocumentoBratelix(1)),
	FORMULARIO_RECADASTRAMENTO_ASSISTIDO(2,new DocumentoBratelix(2)),
	
	REQUERIMENTO_BAA(11,new DocumentoBratelix(11)),
	REQUERIMENTO_BAN(12,new DocumentoBratelix(12)),
	REQUERIMENTO_BAI(13,new DocumentoBratelix(13)),
	REQUERIMENTO_BAD(14,new DocumentoBratelix(14)),
	PRORROGACAO_BAD(15,new DocumentoBratelix(15)),
	PRORROGACAO_BAI(43,new DocumentoBratelix(43)),
	ALTA_BAD(16,new DocumentoBratelix(16)),
	FORMULARIO_ALTERACAO_PERCENTUAL_CONTRIBUICAO(18,new DocumentoBratelix(18)),
	/**
	 * Ids 1002 and 1003 fall outside the range -128 to 127 that Integer.valueOf caches, so two
	 * boxed Integers holding 1002 need not be the same object; compare id with equals or
	 * intValue(), never with ==.
	 */
	COMPROVANTE_ALTERACAO_DADOS_PESSOAIS(1002,new DocumentoBratelix(1002)),
	COMPROVANTE_ALTERACAO_DADOS_RESIDENCIAIS(1003,new DocumentoBratelix(1003)),
	COMPROVANTE_ALTERACAO_DADOS_BANCARIOS(29,new DocumentoBratelix(29)),
	EXTRATO_INSTITUTO_PREVIDENCIARIO_POSTALPREV(19,new DocumentoBratelix(19)),
	EXTRATO_INSTITUTO_PREVIDENCIARIO_BD(20,new DocumentoBratelix(20)),
	TERMO_INSTITUTO_PREVIDENCIARIO_POSTALPREV(21,new DocumentoBratelix(21)),
	TERMO_INSTITUTO_PREVIDENCIARIO_BD(22,new DocumentoBratelix(22)),
	DECLARACAO_DEPENDENTE_IRRF_POSTALPREV(23,new DocumentoBratelix(23)),
	DECLARACAO_DEPENDENTE_IRRF_BD(24,new DocumentoBratelix(24)),
	TERMO_ADESAO_PLANO_POSTALPREV(25,new DocumentoBratelix(25)),
	REQUERIMENTO_BPS_SAI(26,new DocumentoBratelix(26)),
	REQUERIMENTO_BPS(27,new DocumentoBratelix(27)),
	EXTRATO_BENEFICIO_PROPORCIONAL_SALDADO(28,new DocumentoBratelix(28)),
	REQUERIMENTO_ATUALIZACAO_BENEFICIARIO_POSTALPREV(30,new DocumentoBratelix(30)),
	REQUERIMENTO_ATUALIZACAO_BENEFICIARIO_BD(39,new DocumentoBratelix(39)),
	REQUERIMENTO_ATUALIZACAO_BENEFICIARIO_AMBOS(41,new DocumentoBratelix(41)),
	PESSOA_POLITICAMENTE_EXPOSTA(31, new DocumentoBratelix(31)),
	CONTRACHEQUE_BENEFICIO(32, new DocumentoBratelix(32)),
	EXTRATO_CONTRIBUICAO_BD(33, new DocumentoBratelix(33)),
	EXTRATO_CONTRIBUICAO_POSTALPREV(34, new DocumentoBratelix(34)),
	CONTRATO_ABERTURA_CREDITO(35, new DocumentoBratelix(35)),
	TERMO_NAO_ADESAO_PLANO_POSTALPREV(36, new DocumentoBratelix(36)),
	COMPROVANTE_SOLICITACAO_EMPRESTIMO(37, new DocumentoBratelix(37)),
	EXTRATO_EMPRESTIMO(42, new DocumentoBratelix(42)),
	COMPROVANTE_SOLICITACAO_AGENDAMENTO(38, new DocumentoBratelix(38)),
	TERMO_DE_MANUTENCAO_BAD(40, new DocumentoBratelix(40)),
	COMPROVANTE_COMUNICADO_FALECIMENTO(44, new DocumentoBratelix(44)),
	COMPROVANTE_ATUALIZACAO_CADASTRAL_E_SOCIAL(45, new DocumentoBratelix(45)),
	DOCUMENTO_AVULSO(46, new DocumentoBratelix(46)),
	TERMO_SUSPENSAO_PAGAMENTO_TEMPORARIO(47, new DocumentoBratelix(47)),
	TERMO_RENEGOCIACAO(48, new DocumentoBratelix(48)),
	CONTRATO_RENEGOCIACAO_EMPRESTIMO_BD(49, new DocumentoBratelix(49)),
	REQUERIMENTO_DE_EMPRESTIMO(50, new DocumentoBratelix(50)),
	CONTRATO_DE_ABERTURA_DE_CREDITO_ATUALIZADO(51, new DocumentoBratelix(51)),
	FORMULARIO_DE_CONCESSAO_DE_EMPRESTIMO(52, new DocumentoBratelix(52)),
	AUTORIZACAO_DEBIDO_CONTA(53, new DocumentoBratelix(53)),
	FOLHA_DE_PRESENCA(57, new DocumentoBratelix(57)),
	DEMONSTRATIVO_DE_PAGAMENTO(58, new DocumentoBratelix(58)),
	RECIBO_DE_FERIAS(59, new DocumentoBratelix(59)),
	TERMO_CANCELAMENTO_BD(60, new DocumentoBratelix(60)),
	TERMO_CANCELAMENTO_POSTALPREV(61, new DocumentoBratelix(61)),
	/**
	 * Every id in this list is unique. Nothing checks this, so a new constant must take an id not
	 * used above, or callers matching by id could not tell the two constants apart.
	 */
	TERMO_NAO_APOSENTADO_INSS(62, new DocumentoBratelix(62));
	
	/**
	 * Boxed id of this constant. It is a public field read directly, with no getter.
	 */
	public Integer id;

	/**
	 * Created once per constant when the enum initialises, so every caller reading this field gets
	 * the same DocumentoBratelix object, and any state set on it is seen by all of them.
	 */
	public DocumentoBratelix documento;
	
	/**
	 * Stores both arguments exactly as given. Nothing checks that documento was built from the
	 * same number as id.
	 */
	DocumentoBratelixEnum(Integer id, DocumentoBratelix documento){
		this.id = id;
		this.documento = documento;
	}
}
