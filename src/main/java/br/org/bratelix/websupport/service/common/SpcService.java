/*
 * Queries the credit protection service for a participant and records each query and any
 * restriction found. consultaSPC builds the request, calls SpcClient, saves a query record, and,
 * when the reply reports a restriction, may save its details before throwing NegocioException. The
 * two boolean checks only ask RestricaoRepository whether rows exist for a matricula. Callers can
 * use them first and pass temRestricao so an existing restriction is not stored again.
 */
package br.org.bratelix.websupport.service.common;

import br.org.bratelix.websupport.exception.NegocioException;
import br.org.bratelix.websupport.model.domain.ConsultasServicoProtecao;
import br.org.bratelix.websupport.model.dto.SPCConsultarWS;
import br.org.bratelix.websupport.model.dto.SPCWS;
import br.org.bratelix.websupport.model.enums.ProdutoSPCEnum;
import br.org.bratelix.websupport.model.enums.SPCService;
import br.org.bratelix.websupport.repository.RestricaoRepository;
import br.org.bratelix.websupport.service.integracao.SpcClient;
import br.org.bratelix.websupport.util.FormatterUtils;
import br.org.bratelix.websupport.util.ObjectUtils;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpcService {

    @Autowired
    private RestricaoRepository repository;

    @Autowired
    private SpcClient spcClient;

    /**
     * Consulta o SPC, registra a consulta e, havendo restricao, lanca NegocioException
     * sem desfazer o registro da consulta.
     */
    @Transactional(dontRollbackOn = {NegocioException.class})
    public void consultaSPC(String cpf,
                            final String matriculaParticipante,
                            final String codPlano,
                            String cep,
                            Boolean temRestricao) {
        // The request always uses the SPC_IMOBILIARIO product code and a fixed consumer type. The
        // CEP has dots, dashes and slashes removed, so "12.345-678" is sent as "12345678", while
        // the CPF is sent exactly as received.
        final SPCConsultarWS spcConsultarWS = new SPCConsultarWS();
        spcConsultarWS.setCodigo(String.valueOf(ProdutoSPCEnum.SPC_IMOBILIARIO.getCodigo()));
        spcConsultarWS.setTipoConsumidor("F");
        spcConsultarWS.setDocumentoConsumidor(cpf);
        spcConsultarWS.setCepConsumidor(FormatterUtils.removeMask(cep));

        // Any failure inside the client is rethrown as BratelixException, so the query record
        // below is only written after a reply has been parsed.
        final SPCWS resultado = this.spcClient.consultarSPC(spcConsultarWS,
                SPCService.CONSULTAR_SPC, "resultado");

        // The record is saved whatever the outcome. The NegocioException thrown below does not
        // roll it back.
        salvaConsultaSPC(matriculaParticipante, codPlano);

        // ObjectUtils.isEmpty treats this DTO as empty only when it is null, so a null reply is
        // simply taken as no restriction.
        if (!ObjectUtils.isEmpty(resultado) &&
                resultado.isRestricaoResultado()) {
            // When the caller says a restriction is already stored, only the exception is raised
            // and no second restriction row is written.
            if (!temRestricao) {
                salvarRestricao(resultado, matriculaParticipante, codPlano);
            }
            throw new NegocioException("Participante com restrição nos serviços de proteção ao crédito." +
                    " Seu prazo está limitado a 24 meses. Qualquer duvida entre em contato via fale conosco.");
        }
    }

    /**
     * Salva restricao proveniente do SPC
     *
     * @param resultado
     * @param matriculaParticipante
     * @param codPlano
     */
    private void salvarRestricao(SPCWS resultado, String matriculaParticipante, String codPlano) {
        // Without SPC detail the restriction is not stored, but consultaSPC still throws. All four
        // values come from the same DetalheSPC object.
        if (!ObjectUtils.isEmpty(resultado.getSpc())) {
            final String descOrigem = resultado.getSpc().getDetalheSPC().getNomeAssociado();
            final String descEmpresaAnotacao = resultado.getSpc().getDetalheSPC().getNomeEntidade();
            final Double vlEmpresaAnotacao = resultado.getSpc().getDetalheSPC().getValor();
            final String tipoRestricao = resultado.getSpc().getDetalheSPC().getCompradorFiadorAvalista();
            this.repository.salvarRestricao(codPlano, matriculaParticipante, descOrigem, descEmpresaAnotacao,
                    vlEmpresaAnotacao, tipoRestricao);
        }
    }

    /**
     * Salva o registro da consulta ao SPC.
     *
     * @param matriculaParticipante
     * @param codPlano
     */
    private void salvaConsultaSPC(String matriculaParticipante, String codPlano) {
        this.repository.salvarRegistroConsulta(codPlano, matriculaParticipante);
    }

    /**
     * Metodo que verifica a data das ultimas consultas ao SPC, se foi nos últimos 3 dias
     *
     * @param matriculaParticipante
     * @return
     */
    public boolean isConsultaRealizadaUltimos3DiasNoSPC(String matriculaParticipante) {
        // The method applies no date check of its own: it returns true as soon as
        // listarConsultaSPC yields at least one row.
        List<ConsultasServicoProtecao> restricoes = this.repository.listarConsultaSPC(matriculaParticipante);
        return restricoes.size() > 0;
    }

    /**
     * True when findByMatricula returns any row; the row contents are not inspected.
     */
    public boolean isRestricao(String matriculaParticipante) {
        List<Object[]> restricoes = repository.findByMatricula(matriculaParticipante);
        return restricoes.size() > 0;
    }
}
