/*
 * Static helpers that strip masks from Brazilian identifiers and pad strings, then rebuild masked
 * forms of CEP, CPF, CNPJ, phone and matricula values. Each formatter first calls removeMask and
 * applies its mask only when the stripped length matches exactly. Otherwise it returns the input
 * unchanged, mask included. Null input returns null for every formatter, while
 * adicionarZerosEsquerda and preencherCaracter need non-null values.
 */
package br.org.bratelix.websupport.util;

public class FormatterUtils {
	
	private FormatterUtils() {
	}
	
	/**
	 * Left-pads with zeros, so "123" with length 5 gives "00123". A string already at or above the
	 * length gives a negative count and is returned as is.
	 */
	public static String adicionarZerosEsquerda(String string, int length) {
		int tam = length - string.length();
		for (int i = 0; i < tam; i++)
			string = "0" + string;
		return string;
	}
	
	/**
	 * Removes dashes, slashes and dots. The dot is escaped because replaceAll takes a regex, where
	 * an unescaped dot would match every character.
	 */
	public static String removeMask(String strMasked) {
		String unmasked = null;
		if (strMasked != null) {
		unmasked = strMasked.replaceAll("-", "");
		unmasked = unmasked.replaceAll("/", "");
		unmasked = unmasked.replaceAll("\\.", "");
		}

		return unmasked;
	}

	public static String processarString(String valor, int size, String caracterPreenchimento) {
		if (valor == null) {
			valor = "";
		}
		// preencherCaracter returns only the padding, which goes after the value: "ab" with size 4
		// and "0" gives "ab00". Longer values are truncated to size.
		if (valor.length() <= size) {
			valor = valor + preencherCaracter(valor, size, caracterPreenchimento);
		} else {
			valor = valor.substring(0, size);
		}

		return valor;
	}

	/**
	 * Returns only the padding: the fill string is repeated size minus value length times. A value
	 * at or above size gives an empty string, and a multi-character fill makes the padding longer
	 * than the gap.
	 */
	public static String preencherCaracter(String value, int size, String caracterPreenchimento) {
		StringBuilder sb = new StringBuilder();
		int diff = size - value.length();
		for (int i = 0; i < diff; i++) {
			sb.append(caracterPreenchimento);
		}
		
		return sb.toString();
	}
	
	public static String formatarCEP(String cep) {
		if (cep != null) {
			String cepTemp = removeMask(cep);
			// Eight characters "12345678" become "12.345-678".
			if (cepTemp.length() == 8) {
				StringBuilder cepFormatado = new StringBuilder();
				cepFormatado.append(cepTemp.substring(0, 2));
				cepFormatado.append(".");
				cepFormatado.append(cepTemp.substring(2, 5));
				cepFormatado.append("-");
				cepFormatado.append(cepTemp.substring(5, 8));
				
				cep = cepFormatado.toString();
			}
		}
		
		return cep;
	}
	

	public static String formatarCPF(String cpf) {		
		if (cpf != null) {
			String cpfTemp = removeMask(cpf);
			// Eleven characters "12345678901" become "123.456.789-01".
			if (cpfTemp.length() == 11) {
				StringBuilder cpfFormatado = new StringBuilder();
				cpfFormatado.append(cpfTemp.substring(0, 3));
				cpfFormatado.append(".");
				cpfFormatado.append(cpfTemp.substring(3, 6));
				cpfFormatado.append(".");
				cpfFormatado.append(cpfTemp.substring(6, 9));
				cpfFormatado.append("-");
				cpfFormatado.append(cpfTemp.substring(9, 11));
				
				cpf = cpfFormatado.toString();
			}
		}
		
		return cpf;
	}

	public static String formatarCNPJ(String cnpj) {		
		if (cnpj != null) {
			String cnpjTemp = removeMask(cnpj);
			// Fourteen characters "11222333444455" become "11.222.333/4444-55".
			if (cnpjTemp.length() == 14) {
				StringBuilder cnpjFormatado = new StringBuilder();
				cnpjFormatado.append(cnpjTemp.substring(0, 2));
				cnpjFormatado.append(".");
				cnpjFormatado.append(cnpjTemp.substring(2, 5));
				cnpjFormatado.append(".");
				cnpjFormatado.append(cnpjTemp.substring(5, 8));
				cnpjFormatado.append("/");
				cnpjFormatado.append(cnpjTemp.substring(8, 12));
				cnpjFormatado.append("-");
				cnpjFormatado.append(cnpjTemp.substring(12, 14));
				
				cnpj = cnpjFormatado.toString();
			}
		}
		
		return cnpj;
	}
	
	public static String formatarMatriculaSemMascara(String matricula) {
		if (matricula != null) {
			matricula = removeMask(matricula);
			// Pads the unmasked value to nine characters; longer values are not cut.
			matricula = adicionarZerosEsquerda(matricula, 9);
			
		}
		return matricula;
	}
	
	public static String formatarTelefoneComDDD(String telefone) {
		if (telefone != null) {

			// Spaces and parentheses are stripped too, so "(11) 98765-4321" reduces to
			// "11987654321".
			String tempStr = removeMask(telefone).replace(" ", "").replace("(", "").replace(")", "");
			// Eleven digits give "(11) 9.8765-4321", splitting one digit, then four, then the
			// rest. Ten digits "1187654321" give "(11) 8765-4321".
			if (tempStr.length() == 11) {
				StringBuilder telefoneFormatado = new StringBuilder();
				telefoneFormatado.append("(");
				telefoneFormatado.append(tempStr.substring(0, 2));
				telefoneFormatado.append(")");
				telefoneFormatado.append(" ");
				telefoneFormatado.append(tempStr.substring(2, 3));
				telefoneFormatado.append(".");
				telefoneFormatado.append(tempStr.substring(3, 7));
				telefoneFormatado.append("-");
				telefoneFormatado.append(tempStr.substring(7, tempStr.length()));

				telefone = telefoneFormatado.toString();

			} else if (tempStr.length() == 10) {
				StringBuilder telefoneFormatado = new StringBuilder();
				telefoneFormatado.append("(");
				telefoneFormatado.append(tempStr.substring(0, 2));
				telefoneFormatado.append(")");
				telefoneFormatado.append(" ");
				telefoneFormatado.append(tempStr.substring(2, 6));
				telefoneFormatado.append("-");
				telefoneFormatado.append(tempStr.substring(6, tempStr.length()));
				telefone = telefoneFormatado.toString();
			}
		}

		return telefone;
	}
	
	/**
	 * Formata o telefone com DDD, ocultando a parte inicial do número.
	 * 
	 * @param telefone
	 * @return (00) 9.****-0000
	 */
	public static String formatarTelefoneParteOcultaComDDD(String telefone) {
		if (telefone != null) {

			String tempStr = removeMask(telefone).replace(" ", "").replace("(", "").replace(")", "");
			if (tempStr.length() == 11) {
				StringBuilder telefoneFormatado = new StringBuilder();
				telefoneFormatado.append("(");
				telefoneFormatado.append(tempStr.substring(0, 2));
				telefoneFormatado.append(")");
				telefoneFormatado.append(" ");
				// A fixed "9.****" replaces characters 2 to 6, so only the area code and the
				// characters from index 7 are shown. The ten-digit branch replaces characters 2 to
				// 5 with "****".
				telefoneFormatado.append("9.****");
				telefoneFormatado.append("-");
				telefoneFormatado.append(tempStr.substring(7, tempStr.length()));
				telefone = telefoneFormatado.toString();

			} else if (tempStr.length() == 10) {
				StringBuilder telefoneFormatado = new StringBuilder();
				telefoneFormatado.append("(");
				telefoneFormatado.append(tempStr.substring(0, 2));
				telefoneFormatado.append(")");
				telefoneFormatado.append(" ");
				telefoneFormatado.append("****");
				telefoneFormatado.append("-");
				telefoneFormatado.append(tempStr.substring(6, tempStr.length()));
				telefone = telefoneFormatado.toString();
			}
		}

		return telefone;

	}
	
	public static String formatarMatriculaComMascara(String matricula) {
		if (matricula != null) {
			matricula = matricula.trim();
			matricula = removeMask(matricula);
			// A nine-character value loses its first character: "012345678" becomes "12345678" and
			// then "1.234.567-8".
			if (matricula.length() == 9) {
				matricula = matricula.substring(1);
			}
			// After padding, the length is at least eight, so the substrings below cannot go out
			// of range. Characters past the eighth are silently dropped.
			matricula = adicionarZerosEsquerda(matricula, 8);
			
			StringBuilder matFormatada = new StringBuilder();
			matFormatada.append(matricula.substring(0, 1));
			matFormatada.append(".");
			matFormatada.append(matricula.substring(1, 4));
			matFormatada.append(".");
			matFormatada.append(matricula.substring(4, 7));
			matFormatada.append("-");
			matFormatada.append(matricula.substring(7, 8));
			
			matricula = matFormatada.toString();
			
		}
		return matricula;
	}
}
