/*
 * Starts the Spring Boot application with SwaggerConfiguration imported. It also publishes one
 * RestTemplate bean that other components can inject.
 */
package br.org.bratelix.websupport;

import br.org.bratelix.websupport.config.SwaggerConfiguration;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
@Import(SwaggerConfiguration.class)
public class WebSupportApplication {

    public static void main(String[] args) {
        SpringApplication.run(WebSupportApplication.class, args);
    }

    /**
     * A plain RestTemplate with default settings; no timeouts, interceptors or base URL are set
     * here.
     */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
