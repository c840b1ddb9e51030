package br.org.bratelix.websupport.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.dto.ObjectWS;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.core.Response;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Against a JSON service that the test runs on loopback.
 */
class RestCommonTest {

    /**
     * Static and shared by every test. url is only valid after start, once the chosen port is
     * known.
     */
    private static HttpServer servidor;

    private static String url;

    private final RestCommon restCommon = new RestCommon();

    /**
     * Adds one field on top of ObjectWS, which supplies the errors list the tests read.
     */
    public static class SaldoWS extends ObjectWS {
        private Double saldo;

        public Double getSaldo() {
            return saldo;
        }

        public void setSaldo(Double saldo) {
            this.saldo = saldo;
        }
    }

    @BeforeAll
    static void iniciar() throws Exception {
        // Port 0 lets the system pick a free port.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // An errors entry with code "200" counts as success, so the object is returned.
        responder("/saldo", "{\"saldo\":1250.5,\"errors\":[{\"code\":\"200\",\"msg\":\"OK\"}]}");
        responder("/texto", "Servico indisponivel");
        responder("/falha", "{\"genericMessage\":\"Falha no servico\",\"genericMessageDetail\":\"Tente mais tarde\"}");
        // Same shape, but the code 404 turns into the exception text "404 - msg".
        responder("/erro", "{\"errors\":[{\"code\":\"404\",\"msg\":\"Participante nao encontrado\"}]}");
        servidor.createContext("/eco", troca -> {
            byte[] corpo = troca.getRequestBody().readAllBytes();
            // The request's content type is copied back, so the test can see what execPost sent.
            troca.getResponseHeaders().set("Content-Type", troca.getRequestHeaders().getFirst("Content-Type"));
            troca.sendResponseHeaders(200, corpo.length);
            try (OutputStream out = troca.getResponseBody()) {
                out.write(corpo);
            }
        });
        servidor.start();
        url = "http://127.0.0.1:" + servidor.getAddress().getPort();
    }

    private static void responder(String caminho, String corpo) {
        servidor.createContext(caminho, troca -> {
            // Every reply has status 200, so RestCommon must detect the failures from the body
            // alone.
            byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
            troca.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = troca.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @AfterAll
    static void parar() {
        servidor.stop(0);
    }

    @Test
    void leOJsonNaClasseDoChamador() {
        SaldoWS saldo = (SaldoWS) restCommon.getObjetoFromWS(url + "/saldo", SaldoWS.class);
        assertEquals(1250.5, saldo.getSaldo());
        assertEquals("OK", saldo.getErrors().get(0).getMsg());
    }

    @Test
    void recusaCorpoQueNaoEJsonMensagemGenericaECodigoDeErro() {
        // A body that is not JSON appears in the message after "Causa: ".
        assertTrue(assertThrows(BratelixException.class, () -> restCommon.getObjetoFromWS(url + "/texto", SaldoWS.class))
                .getMessage().contains("Causa: Servico indisponivel"));
        // genericMessage and genericMessageDetail are joined with two <br /> tags.
        assertTrue(assertThrows(BratelixException.class, () -> restCommon.getObjetoFromWS(url + "/falha", SaldoWS.class))
                .getMessage().contains("Falha no servico <br /> <br /> Tente mais tarde"));
        assertTrue(assertThrows(BratelixException.class, () -> restCommon.getObjetoFromWS(url + "/erro", SaldoWS.class))
                .getMessage().contains("404 - Participante nao encontrado"));
    }

    @Test
    void postaOObjetoComoJson() throws Exception {
        SaldoWS saldo = new SaldoWS();
        saldo.setSaldo(10.0);
        // The third argument is false as it stands.
        Response resposta = restCommon.execPost(saldo, url + "/eco", false);
        assertEquals(200, resposta.getStatus());
        assertTrue(resposta.getHeaderString("Content-Type").startsWith("application/json"));
        // The field goes out as JSON under its property name saldo.
        assertTrue(resposta.readEntity(String.class).contains("\"saldo\":10.0"));
    }
}
