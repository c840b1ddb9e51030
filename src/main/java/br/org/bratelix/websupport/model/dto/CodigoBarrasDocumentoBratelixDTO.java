package br.org.bratelix.websupport.model.dto;

/**
 * Holds the barcode value and its typed line for a document.
 */
public class CodigoBarrasDocumentoBratelixDTO {

	private String codigo;
	private String linhaDigitavel;
	
	/**
	 * Returns linhaDigitavel exactly as stored, with no formatting applied, so it is the same as
	 * getLinhaDigitavel.
	 */
	public String getLinhaDigitavelFormatada(){
		return linhaDigitavel;
	}
	
	public String getCodigo() {
		return this.codigo;
	}

	public String getLinhaDigitavel() {
		return this.linhaDigitavel;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public void setLinhaDigitavel(final String linhaDigitavel) {
		this.linhaDigitavel = linhaDigitavel;
	}

	/**
	 * Both codigo and linhaDigitavel must match for equality. A null matches only another null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof CodigoBarrasDocumentoBratelixDTO)) return false;
		final CodigoBarrasDocumentoBratelixDTO other = (CodigoBarrasDocumentoBratelixDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$codigo = this.getCodigo();
		final Object other$codigo = other.getCodigo();
		if (this$codigo == null ? other$codigo != null : !this$codigo.equals(other$codigo)) return false;
		final Object this$linhaDigitavel = this.getLinhaDigitavel();
		final Object other$linhaDigitavel = other.getLinhaDigitavel();
		if (this$linhaDigitavel == null ? other$linhaDigitavel != null : !this$linhaDigitavel.equals(other$linhaDigitavel))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) { return other instanceof CodigoBarrasDocumentoBratelixDTO; }

	/**
	 * Hash uses the same two fields as equals, with 43 standing in for null.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $codigo = this.getCodigo();
		result = result * PRIME + ($codigo == null ? 43 : $codigo.hashCode());
		final Object $linhaDigitavel = this.getLinhaDigitavel();
		result = result * PRIME + ($linhaDigitavel == null ? 43 : $linhaDigitavel.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "CodigoBarrasDocumentoBratelixDTO(codigo=" + this.getCodigo() + ", linhaDigitavel=" + this.getLinhaDigitavel() + ")";
	}
	
}
