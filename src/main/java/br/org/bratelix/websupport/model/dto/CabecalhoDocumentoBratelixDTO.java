package br.org.bratelix.websupport.model.dto;

import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.util.DateUtils;
import br.org.bratelix.websupport.util.FormatterUtils;
import static br.org.bratelix.websupport.util.ObjectUtils.isEmpty;

import java.io.InputStream;
import java.text.SimpleDateFormat;

/**
 * Holds the header data for a document page. The formatted getters build their text from the
 * related DocumentoBratelix.
 */
public class CabecalhoDocumentoBratelixDTO {

	private InputStream logo;
	private InputStream logoPlano;
	private String linha1;
	private String linha2;
	private String linha3;
	private String linha4;
	private String linha5;
	private DocumentoBratelix documento;

	/**
	 * Returns an empty string unless there is a document with a latest version that asks to show
	 * the indication. Each missing part is skipped. For example, sigla "TD", initial "A", final
	 * "B" and plan "P" give "Identificação: TD.A-B.P", followed by "." and the padded id when one
	 * exists.
	 */
	public String getIndicacaoFormatada(){

		StringBuilder indicacao = new StringBuilder();

		if (this.documento != null && this.documento.getUltimaVersao() != null && this.documento.getUltimaVersao().isIndicaExibeIndicao()) {

			indicacao.append("Identificação: ");

			if (!isEmpty(this.documento.getTipoDocumento()) && !isEmpty(this.documento.getTipoDocumento().getSigla())) {
				indicacao.append(this.documento.getTipoDocumento().getSigla());
				indicacao.append(".");
			}

			if (!isEmpty(this.documento.getAtividade()) && !isEmpty(this.documento.getAtividade().getSiglaInicial())) {
				indicacao.append(this.documento.getAtividade().getSiglaInicial());
			}

			// The dash goes in only when both the initial and the final activity codes exist. With
			// just one of them, no separator appears.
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
	 * Returns null, not an empty string, when there is no document or no latest version.
	 */
	public String getVersaoAtualFormatada(){

		String versao = null;

		if(this.documento != null && !isEmpty(this.documento.getUltimaVersao())){
			versao = "Versão: " + FormatterUtils.adicionarZerosEsquerda(String.valueOf(this.documento.getUltimaVersao().getNumero()), 2);
		}

		return versao;
	}
	
	/**
	 * When there is no document or no latest version, data stays null and the result is the
	 * literal text "Data: null".
	 */
	public String getDataCabecalhoFormatada(){

		String data = null;

		if(this.documento != null && !isEmpty(this.documento.getUltimaVersao())){
			
			// A new SimpleDateFormat is built on each call because the class is not thread-safe.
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

	/**
	 * The logo streams are compared with InputStream.equals, which is identity. Two headers built
	 * from separately opened streams are therefore never equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof CabecalhoDocumentoBratelixDTO)) return false;
		final CabecalhoDocumentoBratelixDTO other = (CabecalhoDocumentoBratelixDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$logo = this.getLogo();
		final Object other$logo = other.getLogo();
		if (this$logo == null ? other$logo != null : !this$logo.equals(other$logo)) return false;
		final Object this$logoPlano = this.getLogoPlano();
		final Object other$logoPlano = other.getLogoPlano();
		if (this$logoPlano == null ? other$logoPlano != null : !this$logoPlano.equals(other$logoPlano)) return false;
		final Object this$linha1 = this.getLinha1();
		final Object other$linha1 = other.getLinha1();
		if (this$linha1 == null ? other$linha1 != null : !this$linha1.equals(other$linha1)) return false;
		final Object this$linha2 = this.getLinha2();
		final Object other$linha2 = other.getLinha2();
		if (this$linha2 == null ? other$linha2 != null : !this$linha2.equals(other$linha2)) return false;
		final Object this$linha3 = this.getLinha3();
		final Object other$linha3 = other.getLinha3();
		if (this$linha3 == null ? other$linha3 != null : !this$linha3.equals(other$linha3)) return false;
		final Object this$linha4 = this.getLinha4();
		final Object other$linha4 = other.getLinha4();
		if (this$linha4 == null ? other$linha4 != null : !this$linha4.equals(other$linha4)) return false;
		final Object this$linha5 = this.getLinha5();
		final Object other$linha5 = other.getLinha5();
		if (this$linha5 == null ? other$linha5 != null : !this$linha5.equals(other$linha5)) return false;
		final Object this$documento = this.getDocumento();
		final Object other$documento = other.getDocumento();
		if (this$documento == null ? other$documento != null : !this$documento.equals(other$documento)) return false;
		return true;
	}

	/**
	 * canEqual lets a subclass block equality with this base type, which keeps equals symmetric.
	 */
	protected boolean canEqual(final Object other) { return other instanceof CabecalhoDocumentoBratelixDTO; }

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $logo = this.getLogo();
		result = result * PRIME + ($logo == null ? 43 : $logo.hashCode());
		final Object $logoPlano = this.getLogoPlano();
		result = result * PRIME + ($logoPlano == null ? 43 : $logoPlano.hashCode());
		final Object $linha1 = this.getLinha1();
		result = result * PRIME + ($linha1 == null ? 43 : $linha1.hashCode());
		final Object $linha2 = this.getLinha2();
		result = result * PRIME + ($linha2 == null ? 43 : $linha2.hashCode());
		final Object $linha3 = this.getLinha3();
		result = result * PRIME + ($linha3 == null ? 43 : $linha3.hashCode());
		final Object $linha4 = this.getLinha4();
		result = result * PRIME + ($linha4 == null ? 43 : $linha4.hashCode());
		final Object $linha5 = this.getLinha5();
		result = result * PRIME + ($linha5 == null ? 43 : $linha5.hashCode());
		final Object $documento = this.getDocumento();
		result = result * PRIME + ($documento == null ? 43 : $documento.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "CabecalhoDocumentoBratelixDTO(logo=" + this.getLogo() + ", logoPlano=" + this.getLogoPlano() + ", linha1=" + this.getLinha1() + ", linha2=" + this.getLinha2() + ", linha3=" + this.getLinha3() + ", linha4=" + this.getLinha4() + ", linha5=" + this.getLinha5() + ", documento=" + this.getDocumento() + ")";
	}
}
