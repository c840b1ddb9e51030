/*
 * Getter-only view exposing a date, two Boolean switches and three strings for a report footer.
 */
package br.org.bratelix.websupport.model.ibase;

import java.util.Date;

public interface IReportFooterDTO {

    Date getDataInclusaoCb();

    String getNumeroMatriculaAtendenteInclusaoCb();

    Boolean getGerarCodigoBarras();

    Boolean getShowCarimboTempo();

    String getCarimboEmissor();

    String getNumeroMatriculaCb();
}
