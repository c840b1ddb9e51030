/*
 * Runs native SQL over two tables for one participant: consultations of a protection service, and
 * restrictions noted against the participant. Reads keep only rows dated within the last five
 * days. Inserts stamp GETDATE() and fix CD_FUNDACAO to '01'.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.ConsultasServicoProtecao;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface RestricaoRepository extends JpaRepository<ConsultasServicoProtecao, Long> {

    /**
     * Only rows added within the last five days, newest first, then by origin. Each row comes as
     * its columns: this repository maps ConsultasServicoProtecao, not Restricao.
     */
    @Query(value = "SELECT * FROM dbo.WEB_EMP_RESTRICAO WHERE CD_MATRICULA = :matriculaParticipante AND DT_INCLUSAO > (GETDATE() - 5) ORDER BY DT_INCLUSAO DESC, DS_ORIGEM ASC", nativeQuery = true)
    List<Object[]> findByMatricula(String matriculaParticipante);

    /**
     * On SQL Server GETDATE() - 5 subtracts five days, so a consultation made six days ago is no
     * longer returned; unlike findByMatricula, this query sets no order.
     */
    @Query(value = "SELECT * FROM WEB_EMP_CONSULTA_SERVICO_PROTECAO WHERE CD_MATRICULA = :matriculaParticipante AND  DT_CONSULTA > (GETDATE() - 5) ", nativeQuery = true)
    List<ConsultasServicoProtecao> listarConsultaSPC(String matriculaParticipante);

    /**
     * The date comes from the database clock at insert time, which is the clock the five-day reads
     * compare against.
     */
    @Modifying
    @Query(value = "INSERT INTO dbo.WEB_EMP_CONSULTA_SERVICO_PROTECAO ( CD_FUNDACAO ,CD_PLANO ,CD_MATRICULA ,DT_CONSULTA ) VALUES ( '01' , :codPlano, :matriculaParticipante, GETDATE() )", nativeQuery = true)
    void salvarRegistroConsulta(String codPlano, String matriculaParticipante);

    /**
     * Rows inserted here are returned by findByMatricula for five days, because DT_INCLUSAO is set
     * with GETDATE().
     */
    @Modifying
    @Query(value = "INSERT INTO dbo.WEB_EMP_RESTRICAO ( CD_FUNDACAO ,CD_PLANO ,CD_MATRICULA ,DT_INCLUSAO ,DS_ORIGEM ,DS_EMPRESA_ANOTACAO ,VL_EMPRESA_ANOTACAO ,TP_RESTRICAO ) " +
            "VALUES ( '01' ,:codPlano ,:matriculaParticipante, GETDATE() ,:descOrigem ,:descEmpresaAnotacao ,:vlEmpresaAnotacao ,:tipoRestricao )", nativeQuery = true)
    void salvarRestricao(String codPlano, String matriculaParticipante, String descOrigem, String descEmpresaAnotacao, Double vlEmpresaAnotacao, String tipoRestricao);
}
