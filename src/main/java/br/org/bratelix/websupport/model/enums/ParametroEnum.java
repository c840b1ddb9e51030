/*
 * Names the configuration parameters the application refers to, pairing each numeric id with a
 * Parametro built from that same number when the enum loads. Constant names group them by prefix,
 * such as RELATORIO_, HELPDESK_ and GED_. Callers choose a constant and read its public id and
 * parametro fields; the enum offers no lookup by id.
 */
package br.org.bratelix.websupport.model.enums;

import br.org.bratelix.websupport.model.domain.Parametro;

public enum ParametroEnum {

	/**
	 * For ids 1 to 29, declaration order matches id, so ordinal() + 1 equals id. For example,
	 * RELATORIO_CABECALHO_LINHA1 has ordinal 0 and id 1.
	 */
	RELATORIO_CABECALHO_LINHA1(1,new Parametro(1)),
	RELATORIO_CABECALHO_LINHA2(2,new Parametro(2)),
	RELATORIO_CABECALHO_LINHA3(3,new Parametro(3)),
	RELATORIO_CABECALHO_LINHA4(4,new Parametro(4)),
	RELATORIO_CABECALHO_LINHA5(5,new Parametro(5)),
	RELATORIO_CABECALHO_LOGO(6,new Parametro(6)),
	MULTIPLICADOR_UPP_VL_MAX_CONTRIBUICAO_EX(7,new Parametro(7)),
	HELPDESK_FALE_CONOSCO_RELATOR_PADRAO(8,new Parametro(8)),
	HELPDESK_FALE_CONOSCO_ESPECIALISTA_PADRAO(9,new Parametro(9)),
	HELPDESK_FALE_CONOSCO_WS_SERVER(10,new Parametro(10)),
	HELPDESK_FALE_CONOSCO_WS_SERVER_CONTEXT_APP(11,new Parametro(11)),
	HELPDESK_FALE_CONOSCO_WS_SERVER_PROTOCOLO(12,new Parametro(12)),
	
	HELPDESK_FALE_CODIGO_ASSUNTO_FALE_CONOSCO(13,new Parametro(13)),
	HELPDESK_FALE_CODIGO_ASSUNTO_OUVIDORIA(14,new Parametro(14)),
	
	GED_SERVIDOR(15,new Parametro(15)),
	GED_LINK_DOCUMENTOS(16,new Parametro(16)),
	GED_LINK_CREATE_TOKEN(17,new Parametro(17)),
	GED_LINK_DELETE_TOKEN(18,new Parametro(18)),
	GED_ALFRESCO_LOGIN(19,new Parametro(19)),
	GED_ALFRESCO_SENHA(20,new Parametro(20)),
	
	PERFIL_SISTEMA_PARTICIPANTE_LOGIN_WS(21,new Parametro(21)),
	EMAIL_EXCECOES(22,new Parametro(22)),
	
	ANO_RECADASTRAMENTO_ASSISTIDO(23,new Parametro(23)),
	ANO_RECADASTRAMENTO_NAO_PARTICIPANTE(24,new Parametro(24)),
	ANO_RECADASTRAMENTO_PENSIONISTA(25,new Parametro(25)),
	DATA_LIBERACAO_DIRF(26,new Parametro(26)),
	PERFIL_SISTEMA_NAO_PARTICIPANTE_LOGIN_WS(27,new Parametro(27)),
	RELATORIO_CABECALHO_LOGO_BD(28,new Parametro(28)),
	RELATORIO_CABECALHO_LOGO_POSTALPREV(29,new Parametro(29)),
	/**
	 * Id 37 is declared here, at ordinal 29. That shifts the constants with ids 30 to 36 so their
	 * ordinal equals their id instead of id minus 1. From id 38 on, ordinal() + 1 matches again,
	 * so always use the id field rather than ordinal().
	 */
	RELATORIO_CABECALHO_LOGO_AMBOS(37,new Parametro(37)),
	
	HELPDESK_FALE_CONOSCO_WS_SERVER_CONTEXT_SERVICE(30,new Parametro(30)),
	
	HELPDESK_FALE_CONOSCO_WS_IDCHAT_PADRAO(31,new Parametro(31)),
	HELPDESK_FALE_CONOSCO_WS_IDCONTEXTO_PADRAO(32,new Parametro(32)),
	
	UPP(33,new Parametro(33)),
	
	HELPDESK_OUVIDORIA_ESPECIALISTA_PADRAO(34,new Parametro(34)),
	
	DATA_VIGENCIA_EMPRESTIMO(35,new Parametro(35)),
	
	EMAIL_RENEGOCIACAO_EMPRESTIMO(36,new Parametro(36)),
	
	DIA_LIBERACAO_BOLETO_EXTRAORDINARIO(38,new Parametro(38)),
	QTD_DIAS_UTEIS_FIM_EMISSAO_BOLETO_EXTRAORDINARIO(39,new Parametro(39)),
	
	ANO_ATUALIZACAO_CADASTRAL_ESOCIAL(40,new Parametro(40)),
	
	HELPDESK_ATENDIMENTO_RELATOR_PADRAO(41,new Parametro(41)),
	HELPDESK_ATENDIMENTO_ESPECIALISTA_PADRAO(42,new Parametro(42)),
	HELPDESK_ATENDIMENTO_ABERTURA_CASO(43,new Parametro(43)),
	HELPDESK_ATENDIMENTO_CODIGO_RETORNO_PADRAO(44,new Parametro(44)),
	HELPDESK_ATENDIMENTO_CODIGO_ASSUNTO_PADRAO(45,new Parametro(45)),
	
	ECT_MARGEM_SERVICE_URL(46,new Parametro(46)),
	PROTOCOLO_GERAR_AUTOMATICAMENTE(47, new Parametro(47)),
	HELPDESK_ATENDIMENTO_CODIGO_TIPO_PADRAO(48, new Parametro(48)),
	
	EMPRESTIMO_UTILIZAR_DAO(49, new Parametro(49)),
	EMPRESTIMO_UTILIZAR_SERVICO_WS(50, new Parametro(50)),
	
	COMUNICADO_FALECIMENTO_EMAILS(51, new Parametro(51)),
	PLANOS_DE_CUSTEIO(52, new Parametro(52)),
	ATAS_CONSELHO_DELIBERATIVO(53, new Parametro(53)),
	ATAS_CONSELHO_FISCAL(54, new Parametro(54)),
	DEMONSTRACOES_ATUARIAIS(55, new Parametro(55)),
	
	DIA_LIMITE_BOLETO_EXTRAORDINARIO(56, new Parametro(56)),
	
	DATA_CONTRATO_ABERTURA_EMPRESTIMO(57, new Parametro(57)),
	ATAS_DIRETORIA_EXECUTIVA(58, new Parametro(58)),
	
	MARGEM_CONSIGNAVEL_ECT_SERVICE_URL(59, new Parametro(59)),
	
	CENTRAL_SERVICOS_FINALIZAR_CHAMADO_RELATOR(60, new Parametro(60)),
	
	GED_SERVIDOR_ATOM(61, new Parametro(61)),
	
	ATAS_OUTROS_DOCUMENTOS(62, new Parametro(62)),
	
	BANCO_BOLETO(63, new Parametro(63)),
	ANO_ATUAL(64, new Parametro(64)),
	
	EMAIL_EMPRESTIMO_BOLETO_AVULSO(65, new Parametro(65)),
	DIA_LIBERACAO_CONTRACHEQUE(66, new Parametro(66)),
	
	LIBERADO_EFETIVACAO_EMPRESTIMO_ATENDENTE(67, new Parametro(67)),
	
	PERCENTUAL_CONTRIBUICAO(68, new Parametro(68)),
	/**
	 * Across the whole list, ids run from 1 to 69 with none skipped or repeated, so the next new
	 * parameter would take 70.
	 */
	CRITICA_DADOS_BANCARIOS_EMAILS(69, new Parametro(69));
	
	public Integer id;

	/**
	 * One Parametro per constant, built once at class initialisation and shared by every caller
	 * that reads this field.
	 */
	public Parametro parametro;
	
	/**
	 * Assigns both arguments as given. Nothing ties parametro to id, so a mismatched pair would go
	 * unnoticed.
	 */
	ParametroEnum(Integer id, Parametro parametro){
		this.id = id;
		this.parametro = parametro;
	}
}
