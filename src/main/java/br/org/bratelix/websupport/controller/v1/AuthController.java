/*
 * REST endpoints under /v1/auth that issue and check JWTs through JwtUtil. refreshToken takes the
 * user already authenticated through SecurityService and signs a new token from that user's CPF,
 * name and matricula. It returns the token in the Authorization header of an empty 204 response.
 * validaToken hands the request body to JwtUtil and returns its boolean. teste performs a GET
 * through the injected RestTemplate and returns the body as text.
 */
package br.org.bratelix.websupport.controller.v1;

import br.org.bratelix.websupport.config.security.UserSS;
import br.org.bratelix.websupport.controller.v1.swagger.AuthSwagger;
import br.org.bratelix.websupport.service.SecurityService;
import br.org.bratelix.websupport.util.JwtUtil;

import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping(value = "/v1/auth")
public class AuthController implements AuthSwagger
{
    private static final Logger log = LoggerFactory.getLogger(AuthController.class);
    @Autowired
    RestTemplate restTemplate;
    @Autowired
    private JwtUtil jwtUtil;

    @PostMapping(value = "/refresh_token")
    public ResponseEntity<Void> refreshToken(HttpServletResponse response)
    {
        final UserSS userSS = SecurityService.authenticated();
        final String token = jwtUtil.generateToken(userSS.getCpf(), userSS.getNome(), userSS.getMatricula());
        response.addHeader("Authorization", "Bearer " + token);
        // Cross-origin browser scripts can read only exposed response headers; without this,
        // front-end code could not see the new Authorization value.
        response.addHeader("access-control-expose-headers", "Authorization");

        return ResponseEntity.noContent().build();
    }

    @PostMapping(value ="/valida-token")
    public ResponseEntity<Boolean> validaToken(@RequestBody final String token)
    {
        // The body binds to a plain String, so the whole raw body, including any quotes or
        // whitespace, is what gets validated.
        return ResponseEntity.ok(jwtUtil.validToken(token));
    }

    @GetMapping
    public String teste() throws URISyntaxException
    {
        return restTemplate.getForObject(
                new URI("https://localhost:8080/api/v1/extrato/gerar/000004162"), String.class);
    }

}
