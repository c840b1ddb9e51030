/*
 * Builds the springfox Swagger 2 setup as a chain of small builders. api() starts from
 * createDefaultDocket(), which opens a Docket in group "web-support" with every path selected. It
 * then narrows the handlers to the controller package and attaches the metadata from apiInfo().
 * apiInfo() in turn starts from builderDefaultContact(), so the contact, title and description
 * land on one ApiInfo. Each step is a protected method a subclass can override.
 */
package br.org.bratelix.websupport.config;

import org.springframework.context.annotation.Bean;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.ApiSelectorBuilder;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@EnableSwagger2
public class SwaggerConfiguration {

    @Bean
    public Docket api() {
        // Paths are open to any value, so the package filter is the only restriction; build() must
        // come before apiInfo() because apiInfo belongs to the Docket, not the selector.
        return this.createDefaultDocket()
                .apis(RequestHandlerSelectors.basePackage("br.org.bratelix.websupport.controller"))
                .build()
                .apiInfo(this.apiInfo());
    }

    protected ApiInfo apiInfo() {
        return this.builderDefaultContact()
                .title("Web-Support")
                .description("Projeto base para arquitetura")
                .build();

    }

    protected Docket addGroup() {
        return new Docket(DocumentationType.SWAGGER_2).groupName("web-support");
    }

    protected ApiSelectorBuilder createDefaultDocket() {
        return this.addGroup().select().paths(PathSelectors.any());
    }

    protected ApiInfoBuilder builderDefaultContact() {
        return new ApiInfoBuilder().contact(new Contact("Fundo Exemplo", "www.fundo-exemplo.example", "contato@fundo-exemplo.example"));
    }

}
