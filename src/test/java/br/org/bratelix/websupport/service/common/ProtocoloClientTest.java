/*
 * Exercises ProtocoloClient against the SOAP protocol service that ComStandInsTest brings up. It
 * covers creating and sending a protocol by id, and turning both the service's failure code and
 * its SOAP fault into BratelixException messages. It also checks that HTTPS endpoints are refused
 * when their certificate is not trusted or does not name the host. Every request body comes from
 * protocolo, so only the id differs between calls. The HTTPS check starts two local servers that
 * count incoming requests, and it expects neither of them to receive one.
 */
package br.org.bratelix.websupport.service.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.org.bratelix.websupport.ComStandInsTest;
import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.domain.Protocol;
import br.org.bratelix.websupport.model.domain.ProtocolServiceEnum;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ProtocoloClientTest extends ComStandInsTest {

    @Autowired
    private ProtocoloClient protocoloClient;

    /**
     * Only the id varies. A null id is what makes the service answer with a fault in
     * faultDoServicoChegaComCodigoETexto.
     */
    private static Protocol protocolo(String id) {
        Protocol protocol = new Protocol();
        protocol.setId(id);
        protocol.setIdType("2");
        // A title with the characters that XML escapes must reach the service as text.
        protocol.setName("Revisão & cálculo <2024>");
        return protocol;
    }

    @Test
    void criaEEnviaOMesmoProtocolo() {
        Protocol criado = protocoloClient.newProtocol(protocolo("PRT-0001"));
        // "1" is the service's success code. The summary repeats the id, so finding PRT-0001 in it
        // shows that the service read this request's protocol.
        assertEquals("1", criado.getIdMessageReturn());
        assertTrue(criado.getSumaryMessageReturn().contains("PRT-0001"));

        // The protocol is sent as a fresh object with the same id, so the service must find the
        // one created above by its id alone.
        assertEquals("1", protocoloClient.sendProtocol(protocolo("PRT-0001")).getIdMessageReturn());
        // The service's failure code reaches the caller as an exception, not as a protocol.
        BratelixException desconhecido = assertThrows(BratelixException.class,
                () -> protocoloClient.sendProtocol(protocolo("PRT-9999")));
        // The message joins the service's code and text as "code / text", here code 0 for an id
        // the service does not know.
        assertTrue(desconhecido.getMessage().contains("0 / Protocolo PRT-9999 não encontrado"), desconhecido.getMessage());
    }

    @Test
    void faultDoServicoChegaComCodigoETexto() {
        // The SOAP fault's faultcode and faultstring reach the message joined the same way,
        // "soapenv:Client / text".
        BratelixException erro = assertThrows(BratelixException.class, () -> protocoloClient.newProtocol(protocolo(null)));
        assertTrue(erro.getMessage().contains("soapenv:Client / idProceeding não informado."), erro.getMessage());
    }

    /** An HTTPS server on host with the key in the keystore, counting the requests that reach it. */
    private static HttpsServer servidorHttps(String host, InputStream keystore, String senha, AtomicInteger recebidas) throws Exception {
        // The keystore is read as PKCS12, and the same password unlocks both the store and its
        // key. Port 0 on the create call lets the system pick a free port, which is read back
        // later through getAddress.
        KeyStore chaves = KeyStore.getInstance("PKCS12");
        chaves.load(keystore, senha.toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(chaves, senha.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // With null trust managers and a null random source, the JDK defaults apply. The server
        // presents its certificate and does not ask the client for one.
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer servidor = HttpsServer.create(new InetSocketAddress(host, 0), 0);
        servidor.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Every path reaches this handler. It counts the request before answering 500 with no body
        // (length -1), so any request that gets past the TLS handshake shows up in recebidas.
        servidor.createContext("/", troca -> {
            recebidas.incrementAndGet();
            troca.sendResponseHeaders(500, -1);
            troca.close();
        });
        servidor.start();
        return servidor;
    }

    @Test
    void servicoHttpsSoComCertificadoConfiavelQueNomeieOHost() throws Exception {
        // One counter is shared by both servers, because the final assertion needs the total to
        // stay at zero.
        AtomicInteger recebidas = new AtomicInteger();
        // The project's own self-signed certificate is in no trust store; the extrato stand-in's is
        // trusted, but names localhost and 127.0.0.1, not 127.0.0.2.
        HttpsServer[] servidores = {
                servidorHttps("127.0.0.1", getClass().getClassLoader().getResourceAsStream("certificados/certificado.pfx"),
                        "PFX_PASSWORD_PLACEHOLDER", recebidas),
                servidorHttps("127.0.0.2", new FileInputStream("stubs/extrato.p12"), "standin", recebidas) };
        try {
            for (HttpsServer servidor : servidores) {
                // The NEW_PROTOCOL request is built by hand and passed to callServiceSeSuite with
                // an explicit URL, so the call goes to the local server and not to the configured
                // endpoint.
                JAXBElement<Protocol> requisicao = new JAXBElement<>(ProtocolServiceEnum.NEW_PROTOCOL.getqName(), Protocol.class, protocolo("PRT-0002"));
                String url = "https://" + servidor.getAddress().getHostString() + ":" + servidor.getAddress().getPort() + "/protocolo";
                // Each server must make the call fail with BratelixException. The empty string is
                // passed as the third argument as it stands.
                assertThrows(BratelixException.class, () -> protocoloClient.callServiceSeSuite(requisicao, protocoloClient.getSOAPMessage(), "", url));
            }
            // Zero requests means both connections failed during the handshake, before any HTTP
            // request was sent, and not after the handler answered 500.
            assertEquals(0, recebidas.get());
        } finally {
            for (HttpsServer servidor : servidores) {
                servidor.stop(0);
            }
        }
    }
}
