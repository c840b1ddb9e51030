package br.org.bratelix.websupport;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.ServicosStandIn;

/**
 * The program as the README's start command joins it: its settings plus stubs/standin.properties,
 * with the stand-in services running (SOAP on a free port, the extrato API on 8080).
 */
@SpringBootTest(properties = "spring.config.additional-location=file:stubs/standin.properties")
@AutoConfigureMockMvc
public abstract class ComStandInsTest {

    private static ServicosStandIn servicos;

    @DynamicPropertySource
    static void servicos(DynamicPropertyRegistry registry) throws Exception {
        // Started once for all test classes and never stopped, so the fixed port 8080 is bound
        // only once.
        if (servicos == null) {
            servicos = ServicosStandIn.iniciar(0, 8080);
        }
        // The SOAP port is picked free at start, so these URLs can only be set at runtime.
        registry.add("app.servicos.spc", () -> "http://127.0.0.1:" + servicos.getPortaSoap() + "/spc");
        registry.add("app.servicos.protocolo", () -> "http://127.0.0.1:" + servicos.getPortaSoap() + "/protocolo");
    }
}
