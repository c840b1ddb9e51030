/*
 * Row shape filled by findMascaras through the aliases id, ordem and tamanho.
 */
package br.org.bratelix.websupport.model.projection;

public interface MascaraCodigoBarras {

    String getId();

    String getOrdem();

    Integer getTamanho();
}
