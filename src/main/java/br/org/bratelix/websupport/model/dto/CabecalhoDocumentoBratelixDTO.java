/*
 * Carries the content of a page header, which is two logo streams and five text lines, plus the
 * document whose latest version drives the three formatted labels. Each label getter reads through
 * documento and getUltimaVersao again on every call, so setDocumento must run before them to get
 * non-empty output. Without a document, the identification label is an empty string and the
 * version label is null.
 */
package br.org.bratelix.websupport.model.dto;

import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.util.DateUtils;
import br.org.bratelix.websupport.util.FormatterUtils;
import static br.org.bratelix.websupport.util.ObjectUtils.isEmpty;

import java.io.InputStream;
import java.text.SimpleDateFormat;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Holds the header data for a document page. The formatted getters build their text from the
 * related DocumentoBratelix. Equality compares the logo streams by identity.
 */
@EqualsAndHashCode
@ToString
public class CabecalhoDocumentoBratelixDTO {

	/**
	 * The streams are stored as given; nothing in this class reads or closes them.
	 */
	private InputStream logo;
	private InputStream logoPlano;
	private String linha1;
	private String linha2;
	private String linha3;
	private String linha4;
	private String linha5;
	private DocumentoBratelix documento;

	/**
	 * Builds "Identificação: " followed by whichever pieces exist, in this order: the type acronym
	 * plus a dot, the activity's initial acronym, a hyphen only when both activity acronyms exist,
	 * the final acronym, a dot and the plan description, then a dot and the id run through
	 * adicionarZerosEsquerda with width 2. For example, type PR, activity A and B, plan X and id 7
	 * give "Identificação: PR.A-B.X.07". The result is an empty string unless the latest version
	 * has its display flag set.
	 */
	public String getIndicacaoFormatada(){

		StringBuilder indicacao = new StringBuilder();

		// The null check on getUltimaVersao must stay ahead of isIndicaExibeIndicao, because the
		// && short-circuit is what keeps a missing version from being dereferenced.
		if (this.documento != null && this.documento.getUltimaVersao() != null && this.documento.getUltimaVersao().isIndicaExibeIndicao()) {

			indicacao.append("Identificação: ");

			if (!isEmpty(this.documento.getTipoDocumento()) && !isEmpty(this.documento.getTipoDocumento().getSigla())) {
				indicacao.append(this.documento.getTipoDocumento().getSigla());
				indicacao.append(".");
			}

			if (!isEmpty(this.documento.getAtividade()) && !isEmpty(this.documento.getAtividade().getSiglaInicial())) {
				indicacao.append(this.documento.getAtividade().getSiglaInicial());
			}

			if (!isEmpty(this.documento.getAtividade()) && !isEmpty(this.documento.getAtividade().getSiglaInicial()) && !isEmpty(this.documento.getAtividade().getSiglaFinal())) {
				indicacao.append("-");
			}

			if (!isEmpty(this.documento.getAtividade()) && !isEmpty(this.documento.getAtividade().getSiglaFinal())) {
				indicacao.append(this.documento.getAtividade().getSiglaFinal());
			}

			if (!isEmpty(this.documento.getPlano()) && !isEmpty(this.documento.getPlano().getDescricao())) {
				indicacao.append(".");
				indicacao.append(this.documento.getPlano().getDescricao());
			}

			if(!isEmpty(this.documento.getId())){
				indicacao.append(".");
				indicacao.append(FormatterUtils.adicionarZerosEsquerda(String.valueOf(this.documento.getId()), 2));
			}
		}

		return indicacao.toString();
	}

	/**
	 * Returns null rather than an empty label when there is no document or latest version, so
	 * callers must handle null.
	 */
	public String getVersaoAtualFormatada(){

		String versao = null;

		if(this.documento != null && !isEmpty(this.documento.getUltimaVersao())){
			versao = "Versão: " + FormatterUtils.adicionarZerosEsquerda(String.valueOf(this.documento.getUltimaVersao().getNumero()), 2);
		}

		return versao;
	}
	
	public String getDataCabecalhoFormatada(){

		String data = null;

		if(this.documento != null && !isEmpty(this.documento.getUltimaVersao())){
			
			// getDataVersao is converted to java.util.Date because SimpleDateFormat formats only
			// Date values. Creating the formatter on each call means no SimpleDateFormat instance,
			// which is not thread-safe, is shared.
			data = new SimpleDateFormat("dd/MM/yyyy").format(DateUtils.localDateTimeToDate(this.documento.getUltimaVersao().getDataVersao()));
		}

		return "Data: " + data;
	}
	
	public InputStream getLogo() {
		return this.logo;
	}

	public InputStream getLogoPlano() {
		return this.logoPlano;
	}

	public String getLinha1() {
		return this.linha1;
	}

	public String getLinha2() {
		return this.linha2;
	}

	public String getLinha3() {
		return this.linha3;
	}

	public String getLinha4() {
		return this.linha4;
	}

	public String getLinha5() {
		return this.linha5;
	}

	public DocumentoBratelix getDocumento() {
		return this.documento;
	}

	public void setLogo(final InputStream logo) {
		this.logo = logo;
	}

	public void setLogoPlano(final InputStream logoPlano) {
		this.logoPlano = logoPlano;
	}

	public void setLinha1(final String linha1) {
		this.linha1 = linha1;
	}

	public void setLinha2(final String linha2) {
		this.linha2 = linha2;
	}

	public void setLinha3(final String linha3) {
		this.linha3 = linha3;
	}

	public void setLinha4(final String linha4) {
		this.linha4 = linha4;
	}

	public void setLinha5(final String linha5) {
		this.linha5 = linha5;
	}

	public void setDocumento(final DocumentoBratelix documento) {
		this.documento = documento;
	}
}
