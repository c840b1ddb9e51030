/*
 * Exposes three native calls into database functions: two return a barcode string for a document
 * and a parameter text, and one returns the mask fields in order.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.DocumentoBratelix;
import br.org.bratelix.websupport.model.projection.MascaraCodigoBarras;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Reads barcode data produced by database functions for a Bratelix document.
 */
public interface DocumentoBratelixRepository extends JpaRepository<DocumentoBratelix, Integer> {

    /**
     * Both barcode queries run the same SQL with the fixed flag 'N' and differ only in method
     * name.
     */
    @Query(value = "SELECT dbo.retornaCodigoDeBarra(:idDocumento, 'N',:parametros) AS CB", nativeQuery = true)
    String findCodigoBarraByDocumentoAndGrupoParametro(Integer idDocumento, String parametros);

    @Query(value = "SELECT dbo.retornaCodigoDeBarra(:idDocumento, 'N',:parametros) AS CB", nativeQuery = true)
    String findCodBarras(Integer idDocumento, String parametros);

    /**
     * The column aliases must match the MascaraCodigoBarras getters so Spring can fill the
     * projection; rows come ordered by NU_ORDEM.
     */
    @Query(value = "SELECT CD_CAMPO as id,NU_ORDEM as ordem,NU_TAMANHO as tamanho FROM retornaMascaraCodigoDeBarra(:idDocumento) ORDER BY NU_ORDEM", nativeQuery = true)
    List<MascaraCodigoBarras> findMascaras(Integer idDocumento);
}
