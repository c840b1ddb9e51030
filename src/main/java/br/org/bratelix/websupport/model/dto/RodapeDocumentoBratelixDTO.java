/*
 * Holds the footer data of a printed document and turns it into labeled display lines, with
 * accessors generated by Lombok's @Data. Calling getDataImpressaoFormatada replaces the stored
 * print date with the current time, so that date changes on every call.
 */
package br.org.bratelix.websupport.model.dto;

import br.org.bratelix.websupport.util.FormatterUtils;
import br.org.bratelix.websupport.util.ObjectUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Data;

@Data
public class RodapeDocumentoBratelixDTO {
	private String nomeAtendente;
	private String matriculaAtendente;
	private String nomeAtendenteInclusao;
	private String matriculaAtendenteInclusao;
	private String nomeParticipante;
	private String matriculaParticipante;
	private Date dataImpressao;
	private Date dataInclusao;
	private boolean showCarimboTempo;
	private String carimboData;
	private String carimboEmissor;
	private InputStream carimboLogo;
	private CodigoBarrasDocumentoBratelixDTO codigoBarras;

	public String getDataInclusaoFormatada() {
		// The pattern uses the JVM default locale, so weekday and month names follow it, and a
		// null inclusion date makes format throw.
		final SimpleDateFormat sdf = new SimpleDateFormat("EEEEE, dd 'de' MMMMM 'de' yyyy 'às' HH:mm:ss");
		return "Data de Inclusão: " + sdf.format(getDataInclusao());
	}

	public String getDescricaoAtendenteInclusaoFormatada() {
		String descAtendimento = null;

		// Both registration and name must be non-empty, otherwise null is returned rather than an
		// empty string.
		if (!ObjectUtils.isEmpty(getMatriculaAtendenteInclusao()) && !ObjectUtils.isEmpty(getNomeAtendenteInclusao())) {
			descAtendimento = "Atendente Inclusão: " +
					FormatterUtils.formatarMatriculaComMascara(getMatriculaAtendenteInclusao()) + " - " +
					getNomeAtendenteInclusao();
		}

		return descAtendimento;
	}

	public String getDataImpressaoFormatada() {
		// The print date is always reset to the current moment
		setDataImpressao(new Date());
		final SimpleDateFormat sdf = new SimpleDateFormat("EEEEE, dd 'de' MMMMM 'de' yyyy 'às' HH:mm:ss");
		return "Data de Impressão: " + sdf.format(getDataImpressao());
	}

	public String getDescricaoAtendimentoFormatada() {
		String descAtendimento = null;

		if (!ObjectUtils.isEmpty(getMatriculaAtendente()) && !ObjectUtils.isEmpty(getNomeAtendente())) {
			descAtendimento = "Atendente Impressão: " +
					FormatterUtils.formatarMatriculaComMascara(getMatriculaAtendente()) + " - " +
					getNomeAtendente();
		} else if (!ObjectUtils.isEmpty(getMatriculaParticipante()) || !ObjectUtils.isEmpty(getNomeParticipante())) {
			// Reached when the attendant pair is incomplete; only one participant field needs to
			// be present, so the other may reach the line empty or null.
			descAtendimento = "Participante: " +
					FormatterUtils.formatarMatriculaComMascara(getMatriculaParticipante()) + " - " +
					getNomeParticipante();
		}

		return descAtendimento;
	}
}
