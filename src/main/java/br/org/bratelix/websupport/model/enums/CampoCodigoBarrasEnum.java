/*
 * Maps short barcode field codes to constants that each also carry a getter-style method name
 * string. Lookup goes through get, which scans all constants in declaration order and compares
 * codes ignoring case.
 */
package br.org.bratelix.websupport.model.enums;

public enum CampoCodigoBarrasEnum {

	CONTROLE_INTERNO_01("CT01", "getControleInterno01Cb"),
	DATA_DDMMAAAA("DT01", "getData01Cb"),
	DATA_DDMMAAAAHHNNSS("DT02", "getData02Cb"),
	DATA_DDMMAAAAHHNN("DT03", "getData03Cb"),
	CODIGO_FUNCIONARIO("ENT01", "getPessoaFuncionarioCb"),
	CODIGO_RECEBEDOR("ENT02", "getPessoaRecebedoraCb"),
	CODIGO_ENTIDADE("ENTID", "getCodigoEntidadeCb"),
	INSCRICAO_FUNCIONARIO("INSC", "getNumeroInscricaoCb"),
	MATRICULA_FUNCIONARIO("MATR", "getNumeroMatriculaCb"),
	CODIGO_POPULIS("POP", "getCodigoPropulisCb"),
	SEQUENCIAL("SQ", "getSequencialCb");

	public String codigo;

	public String metodo;

	private CampoCodigoBarrasEnum(String codigo, String metodo) {
		this.codigo = codigo;
		this.metodo = metodo;
	}

	/**
	 * Returns null for a null code or one that matches no constant. For example, "dt02" matches
	 * DATA_DDMMAAAAHHNNSS because "DT02" compares equal ignoring case.
	 */
	public static CampoCodigoBarrasEnum get(String codigo) {
		CampoCodigoBarrasEnum item = null;

		if (codigo != null) {
			for (CampoCodigoBarrasEnum vo : values()) {
				if (codigo.equalsIgnoreCase(vo.codigo)) {
					item = vo;
					// Codes are distinct, so stopping at the first match loses nothing.
					break;
				}
			}
		}

		return item;
	}

}
