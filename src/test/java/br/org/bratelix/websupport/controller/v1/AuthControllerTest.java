/*
 * Drives the auth endpoints through MockMvc against the whole application. It signs in with Basic
 * to get a token, reuses that token, checks issued, spliced and expired tokens, and calls a
 * protected endpoint and the API description. entrar is the sign-in step that the token-based
 * tests start from, and validar asserts the true or false answer of the token check.
 */
package br.org.bratelix.websupport.controller.v1;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.org.bratelix.websupport.ComStandInsTest;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

class AuthControllerTest extends ComStandInsTest {

    @Autowired
    private MockMvc mvc;

    @Value("${jwt.secret}")
    private String secret;

    /**
     * Signs in with a known CPF and password. The refresh endpoint must answer 204 with the token
     * in the Authorization header, exposed to browsers, and the "Bearer " prefix is cut off before
     * returning.
     */
    private String entrar() throws Exception {
        return mvc.perform(post("/v1/auth/refresh_token").with(httpBasic("11122233344", "senha123")))
                .andExpect(status().isNoContent())
                .andExpect(header().string("access-control-expose-headers", "Authorization"))
                .andReturn().getResponse().getHeader("Authorization").substring("Bearer ".length());
    }

    /**
     * The token is sent as a raw text body; the endpoint answers 200 either way, with true or
     * false as the body.
     */
    private void validar(String token, boolean valido) throws Exception {
        mvc.perform(post("/v1/auth/valida-token").contentType(MediaType.TEXT_PLAIN).content(token))
                .andExpect(status().isOk())
                .andExpect(content().string(String.valueOf(valido)));
    }

    @Test
    void refreshTokenComSenhaEDepoisComOToken() throws Exception {
        String token = entrar();
        // Decoding with the configured secret shows that the matricula claim carries the
        // matrícula, not the CPF.
        assertEquals("000123456", Jwts.parser().setSigningKey(secret.getBytes()).parseClaimsJws(token).getBody().get("matricula"));
        // A second refresh with only the Bearer token shows the JWT filter alone is enough to sign
        // the user in.
        mvc.perform(post("/v1/auth/refresh_token").header("Authorization", "Bearer " + token))
                .andExpect(status().isNoContent())
                .andExpect(header().string("Authorization", startsWith("Bearer ")));
    }

    @Test
    void refreshTokenRecusaAnonimoSenhaErradaECpfDesconhecido() throws Exception {
        // Three 401 cases in turn: no credentials, a wrong password, and a CPF that no user has.
        mvc.perform(post("/v1/auth/refresh_token")).andExpect(status().isUnauthorized());
        mvc.perform(post("/v1/auth/refresh_token").with(httpBasic("11122233344", "outrasenha")))
                .andExpect(status().isUnauthorized());
        mvc.perform(post("/v1/auth/refresh_token").with(httpBasic("00000000000", "senha123")))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void validaTokenAceitaOEmitidoERecusaAlteradoEExpirado() throws Exception {
        String token = entrar();
        validar(token, true);

        // Puts the payload of a token signed with another key between this token's header and
        // signature, so only the signature check can catch it.
        String[] partes = token.split("\\.");
        String outroUsuario = Jwts.builder().setSubject("55566677788").setExpiration(new Date(System.currentTimeMillis() + 60000))
                .signWith(SignatureAlgorithm.HS512, "outra-chave".getBytes()).compact().split("\\.")[1];
        validar(partes[0] + "." + outroUsuario + "." + partes[2], false);

        // Signed with the right key but expired one second ago, so only its expiry makes it
        // invalid. On a protected endpoint it gets 401 because the filter leaves the request
        // unauthenticated.
        String expirado = Jwts.builder().setSubject("11122233344").setExpiration(new Date(System.currentTimeMillis() - 1000))
                .signWith(SignatureAlgorithm.HS512, secret.getBytes()).compact();
        validar(expirado, false);
        mvc.perform(post("/v1/auth/refresh_token").header("Authorization", "Bearer " + expirado))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void extratoDevolveOCorpoDaApi() throws Exception {
        // GET /v1/auth needs a token and returns the extrato API's body as it is, checked here for
        // the expected inscricao value.
        mvc.perform(get("/v1/auth").header("Authorization", "Bearer " + entrar()))
                .andExpect(status().isOk())
                .andExpect(content().string(containsString("\"inscricao\":\"000004162\"")));
    }

    @Test
    void apiDocsDescreveAsOperacoesDeAuth() throws Exception {
        // Sent without credentials, which the GET permit for /v2/api-docs allows; the group
        // parameter picks the web-support Swagger group.
        mvc.perform(get("/v2/api-docs").param("group", "web-support"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.paths['/v1/auth/refresh_token'].post").exists())
                .andExpect(jsonPath("$.paths['/v1/auth/valida-token'].post").exists())
                .andExpect(jsonPath("$.paths['/v1/auth'].get").exists());
    }
}
