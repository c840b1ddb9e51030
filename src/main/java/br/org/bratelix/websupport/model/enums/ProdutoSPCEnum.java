package br.org.bratelix.websupport.model.enums;

/**
 * SPC products, by the code sent in codigo-produto.
 */
public enum ProdutoSPCEnum {

	/**
	 * The explicit code, not the ordinal, is the value that gets sent.
	 */
	SPC_IMOBILIARIO(1);

	private final int codigo;

	private ProdutoSPCEnum(int codigo) {
		this.codigo = codigo;
	}

	public int getCodigo() {
		return codigo;
	}
}
