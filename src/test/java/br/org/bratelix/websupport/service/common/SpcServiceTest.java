/*
 * Checks SpcService's consultation against the credit protection service from ComStandInsTest, and
 * the XML that SpcClient builds for a query. A consultation is logged in
 * WEB_EMP_CONSULTA_SERVICO_PROTECAO whatever the outcome. When the service reports a restriction,
 * it is also stored in WEB_EMP_RESTRICAO and the call ends in NegocioException. Each test uses its
 * own matricula, so the rows of one test do not change the counts of another.
 */
package br.org.bratelix.websupport.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.exception.NegocioException;
import br.org.bratelix.websupport.model.domain.Restricao;
import br.org.bratelix.websupport.model.dto.SPCConsultarWS;
import br.org.bratelix.websupport.model.enums.SPCService;
import br.org.bratelix.websupport.service.integracao.SpcClient;

import java.nio.charset.StandardCharsets;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class SpcServiceTest extends ComStandInsTest {

    @Autowired
    private SpcService spcService;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private EntityManager entityManager;

    @Autowired
    private SpcClient spcClient;

    @Test
    void filtroComChequeLevaCadaSegmentoCmc7NoSeuElemento() throws Exception {
        // The constructor argument "12" is used as it stands.
        SPCConsultarWS filtro = new SPCConsultarWS("12");
        filtro.setCmc71Cheque("11111111");
        filtro.setCmc72Cheque("2222222222");
        filtro.setCmc73Cheque("333333333333");
        // parseObjectToXml returns a stream, which is read in full and decoded as UTF-8 so the
        // elements can be searched as text.
        String xml = new String(spcClient.parseObjectToXml(new JAXBElement<>(SPCService.CONSULTAR_SPC.getqName(),
                SPCConsultarWS.class, filtro), spcClient.getSOAPMessage()).readAllBytes(), StandardCharsets.UTF_8);

        // Each of the three CMC-7 segments, of 8, 10 and 12 digits, must land in its own element.
        assertTrue(xml.contains("<cmc71-cheque-inicial>11111111</cmc71-cheque-inicial>"), xml);
        assertTrue(xml.contains("<cmc72-cheque-inicial>2222222222</cmc72-cheque-inicial>"), xml);
        assertTrue(xml.contains("<cmc73-cheque-inicial>333333333333</cmc73-cheque-inicial>"), xml);
    }

    @Test
    void consultaSemRestricaoRegistraAConsulta() {
        // Precondition: this matricula has no consultation yet.
        assertFalse(spcService.isConsultaRealizadaUltimos3DiasNoSPC("000111111"));

        // The masked CEP 70.000-000 is accepted here, and the other test passes 70000-000.
        spcService.consultaSPC("11122233344", "000111111", "0001", "70.000-000", false);

        assertTrue(spcService.isConsultaRealizadaUltimos3DiasNoSPC("000111111"));
        assertFalse(spcService.isRestricao("000111111"));
        // The plan code passed in is stored with the consultation.
        assertEquals("0001", jdbc.queryForObject(
                "SELECT CD_PLANO FROM WEB_EMP_CONSULTA_SERVICO_PROTECAO WHERE CD_MATRICULA = '000111111'", String.class));
    }

    @Test
    void consultaComRestricaoGuardaConsultaERestricaoELancaNegocioException() {
        // This CPF is one the service answers with a restriction.
        assertThrows(NegocioException.class,
                () -> spcService.consultaSPC("99988877766", "000222222", "0002", "70000-000", false));

        assertTrue(spcService.isConsultaRealizadaUltimos3DiasNoSPC("000222222"));
        assertTrue(spcService.isRestricao("000222222"));
        Map<String, Object> restricao = jdbc.queryForMap(
                "SELECT CD_PLANO, DS_ORIGEM, VL_EMPRESA_ANOTACAO, TP_RESTRICAO FROM WEB_EMP_RESTRICAO WHERE CD_MATRICULA = '000222222'");
        assertEquals("0002", restricao.get("CD_PLANO"));
        assertEquals("LOJAS EXEMPLO LTDA", restricao.get("DS_ORIGEM"));
        assertEquals("COMPRADOR", restricao.get("TP_RESTRICAO"));
        Restricao lida = entityManager.createQuery("SELECT r FROM Restricao r WHERE r.matricula = '000222222'", Restricao.class)
                .getSingleResult();
        // The entity reads a different company from DS_ORIGEM, so the two columns hold separate
        // values.
        assertEquals("CDL BRASILIA", lida.getDescEmpresaAnotacao());

        // A restriction already on record is not saved again, but the check still refuses.
        assertThrows(NegocioException.class,
                () -> spcService.consultaSPC("99988877766", "000222222", "0002", "70000-000", true));
        // After the repeat call with true, the restriction count stays at 1 while consultations
        // rise to 2. Each call logs a consultation, but the restriction is not stored again.
        assertEquals(1, jdbc.queryForObject(
                "SELECT COUNT(*) FROM WEB_EMP_RESTRICAO WHERE CD_MATRICULA = '000222222'", Integer.class));
        assertEquals(2, jdbc.queryForObject(
                "SELECT COUNT(*) FROM WEB_EMP_CONSULTA_SERVICO_PROTECAO WHERE CD_MATRICULA = '000222222'", Integer.class));
    }
}
