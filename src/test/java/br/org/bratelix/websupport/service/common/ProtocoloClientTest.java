package br.org.bratelix.websupport.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.domain.Protocol;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ProtocoloClientTest extends ComStandInsTest {

    @Autowired
    private ProtocoloClient protocoloClient;

    private static Protocol protocolo(String id) {
        Protocol protocol = new Protocol();
        protocol.setId(id);
        protocol.setIdType("2");
        return protocol;
    }

    @Test
    void criaEEnviaOMesmoProtocolo() {
        Protocol criado = protocoloClient.newProtocol(protocolo("PRT-0001"));
        assertEquals("1", criado.getIdMessageReturn());
        assertTrue(criado.getSumaryMessageReturn().contains("PRT-0001"));

        assertEquals("1", protocoloClient.sendProtocol(protocolo("PRT-0001")).getIdMessageReturn());
        Protocol desconhecido = protocoloClient.sendProtocol(protocolo("PRT-9999"));
        assertEquals("0", desconhecido.getIdMessageReturn());
        assertTrue(desconhecido.getSumaryMessageReturn().contains("PRT-9999"));
    }

    @Test
    void faultDoServicoChegaComCodigoETexto() {
        BratelixException erro = assertThrows(BratelixException.class, () -> protocoloClient.newProtocol(protocolo(null)));
        assertTrue(erro.getMessage().contains("soapenv:Client / idProceeding não informado."), erro.getMessage());
    }
}
