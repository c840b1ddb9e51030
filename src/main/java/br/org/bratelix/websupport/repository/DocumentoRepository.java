/*
 * Inserts arq.Documento rows that link a stored file to a request, using native SQL.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.Documento;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

public interface DocumentoRepository extends JpaRepository<Documento, String> {

    @Modifying
    @Transactional
    @Query(value = "INSERT INTO arq.Documento ( RequerimentoID ,ArquivoID ,TipoRequerimentoID ,CodigoEntidade ) " +
            "VALUES ( :requerimentoId ,:arquivoID ,:tipoRequerimentoID ,:codEntidade )", nativeQuery = true)
    void customSave(String requerimentoId, String arquivoID, Integer tipoRequerimentoID, String codEntidade);
}
