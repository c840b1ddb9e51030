/*
 * Lists the areas that can be responsible for a file. Each constant's codigo and descricao are
 * both the same text as its own name.
 */
package br.org.bratelix.websupport.model.enums;

public enum ResponsavelArquivoEnum {

	GBE ("GBE", "GBE"),
	GFE ("GFE", "GFE"),
	COMUNICACAO ("COMUNICACAO", "COMUNICACAO"),
	GAT ("GAT", "GAT"),
	GCC ("GCC", "GCC"),
	GTE ("GTE", "GTE"),
	GRH ("GRH", "GRH");
	

	private String codigo;
	private String descricao;
	
	
	private ResponsavelArquivoEnum(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}
	
	
	
}
