/*
 * Empty interface that only carries the Swagger @Api description for the authentication endpoints.
 */
package br.org.bratelix.websupport.controller.v1.swagger;

import io.swagger.annotations.Api;

@Api(value = "Api para autenticação e autorização")
public interface AuthSwagger
{
}
