package br.org.bratelix.websupport.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.exception.NegocioException;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class SpcServiceTest extends ComStandInsTest {

    @Autowired
    private SpcService spcService;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void consultaSemRestricaoRegistraAConsulta() {
        assertFalse(spcService.isConsultaRealizadaUltimos3DiasNoSPC("000111111"));

        spcService.consultaSPC("11122233344", "000111111", "0001", "70.000-000", false);

        assertTrue(spcService.isConsultaRealizadaUltimos3DiasNoSPC("000111111"));
        assertFalse(spcService.isRestricao("000111111"));
        assertEquals("0001", jdbc.queryForObject(
                "SELECT CD_PLANO FROM WEB_EMP_CONSULTA_SERVICO_PROTECAO WHERE CD_MATRICULA = '000111111'", String.class));
    }

    @Test
    void consultaComRestricaoGuardaConsultaERestricaoELancaNegocioException() {
        assertThrows(NegocioException.class,
                () -> spcService.consultaSPC("99988877766", "000222222", "0002", "70000-000", false));

        assertTrue(spcService.isConsultaRealizadaUltimos3DiasNoSPC("000222222"));
        assertTrue(spcService.isRestricao("000222222"));
        Map<String, Object> restricao = jdbc.queryForMap(
                "SELECT CD_PLANO, DS_ORIGEM, VL_EMPRESA_ANOTACAO, TP_RESTRICAO FROM WEB_EMP_RESTRICAO WHERE CD_MATRICULA = '000222222'");
        assertEquals("0002", restricao.get("CD_PLANO"));
        assertEquals("LOJAS EXEMPLO LTDA", restricao.get("DS_ORIGEM"));
        assertEquals("COMPRADOR", restricao.get("TP_RESTRICAO"));

        // A restriction already on record is not saved again, but the check still refuses.
        assertThrows(NegocioException.class,
                () -> spcService.consultaSPC("99988877766", "000222222", "0002", "70000-000", true));
        assertEquals(1, jdbc.queryForObject(
                "SELECT COUNT(*) FROM WEB_EMP_RESTRICAO WHERE CD_MATRICULA = '000222222'", Integer.class));
        assertEquals(2, jdbc.queryForObject(
                "SELECT COUNT(*) FROM WEB_EMP_CONSULTA_SERVICO_PROTECAO WHERE CD_MATRICULA = '000222222'", Integer.class));
    }
}
