/*
 * Reads and inserts rows of arq.Arquivo with native SQL Server queries. The list query gathers a
 * request's files from two sources and merges them. customSave inserts one file and hands back the
 * key the database generated, which callers then link to a request through arq.Documento.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.Arquivo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.transaction.annotation.Transactional;

public interface ArquivoRepository extends JpaRepository<Arquivo, Long> {

    /**
     * Unions files linked directly to the request in arq.Documento with files reached through the
     * latest version of a benefit-process document whose request has status 3, process type 1 and
     * request type 9. Both branches filter by entity and exclude fixed category ids. The request
     * id is compared as text after a cast, so the caller passes it as a string, and UNION drops
     * rows repeated across branches.
     */
    @Query(value = "SELECT A.ArquivoID, A.NOME, A.mimeType, A.arquivo FROM arq.Arquivo A INNER JOIN arq.Documento AD ON AD.ArquivoID = A.ArquivoID" +
            " WHERE A.CategoriaID NOT IN ('7A34DD66-4616-E811-84AE-0050568E0090' , '7A5E6E9C-FE98-E911-80DE-005056A06F4B') " +
            "  AND Cast(AD.RequerimentoID as varchar(255)) = :idRequerimento " +
            "  AND AD.CodigoEntidade = :codigoEntidade " +
            "UNION SELECT A.ArquivoID, A.NOME, A.mimeType, A.arquivo FROM arq.Arquivo A " +
            " INNER JOIN arq.Documento AD ON a.ArquivoID = AD.ArquivoID " +
            " INNER JOIN arq.Categoria c ON a.CategoriaID = c.CategoriaID " +
            " INNER JOIN pbe.ProcessoBeneficioDocumento pb ON pb.DocumentoID = AD.DocumentoID AND pb.Versao = (SELECT MAX(p.Versao) FROM pbe.ProcessoBeneficioDocumento p WHERE p.ID = pb.ID )" +
            " INNER JOIN FI_GBE_PROCESSO_BENEFICIO pbl ON pb.AnoProcesso = pbl.ANO_PROCESSO AND pb.NumeroProcesso = pbl.NR_PROCESSO AND pb.CodigoEspecie = pbl.CD_ESPECIE " +
            " INNER JOIN WEB_GBE_REQUERIMENTO r ON pbl.SQ_PROCESSO = r.SQ_PROCESSO_BENEFICIO " +
            "  WHERE r.NS_SIT_REQUERIMENTO = 3 AND AD.TipoRequerimentoID = 9 AND Cast(r.SQ_REQUERIMENTO as varchar(255)) = :idRequerimento  " +
            "  AND AD.CodigoEntidade = :codigoEntidade  " +
            "  AND r.TP_PROCESSO = 1 AND c.CategoriaID <> '35E21F7A-0570-E811-9771-005056A0154F'  " +
            "  AND c.CategoriaID != '7A34DD66-4616-E811-84AE-0050568E0090'", nativeQuery = true)
    List<Arquivo> listarArquivosPeloIdRequerimento(String idRequerimento, Long codigoEntidade);

    /**
     * The OUTPUT clause captures the generated ArquivoID in a table variable and the final SELECT
     * returns it, so the key comes back as a string without a second query.
     */
    @Transactional
    @Query(value = "DECLARE @TABLE_ID TABLE(ID UNIQUEIDENTIFIER) " +
            "INSERT INTO arq.Arquivo (ResponsavelID, CategoriaID, Arquivo, Nome, MimeType) " +
            "OUTPUT INSERTED.ArquivoID INTO @TABLE_ID " +
            "VALUES (:responsavelID, :categoriaID, :arquivo, :nome, :mimeType) " +
            "SELECT ID FROM @TABLE_ID ", nativeQuery = true)
    String customSave(String responsavelID, String categoriaID, byte[] arquivo, String nome, String mimeType);

}
