/*
 * Two parallel sets of status texts: HTTP_STATUS_CODE_* holds only the reason phrase, while
 * HTTP_CODE_* puts the numeric code in front of it. Being String literals, they are compile-time
 * constants and can appear in annotation attributes. The sole private constructor means the class
 * is used only through its static fields and cannot be instantiated or extended from outside.
 */
package br.org.bratelix.websupport.controller.common;

public class BaseController {

    /**
     * Phrase only, with no number; for example HTTP_STATUS_CODE_404 is just "Não encontrado".
     */
    public static final String HTTP_STATUS_CODE_200 = "OK";
    public static final String HTTP_STATUS_CODE_201 = "Criado";
    public static final String HTTP_STATUS_CODE_202 = "Aceito";
    public static final String HTTP_STATUS_CODE_400 = "Requisição inválida";
    public static final String HTTP_STATUS_CODE_401 = "Não autorizado";
    public static final String HTTP_STATUS_CODE_402 = "Pagamento necessário";
    public static final String HTTP_STATUS_CODE_403 = "Proibido";
    public static final String HTTP_STATUS_CODE_404 = "Não encontrado";
    public static final String HTTP_STATUS_CODE_500 = "Erro interno do servidor (Internal Server Error)";
    public static final String HTTP_STATUS_CODE_501 = "Não implementado (Not implemented)";
    public static final String HTTP_STATUS_CODE_502 = "Bad Gateway";
    public static final String HTTP_STATUS_CODE_503 = "Serviço indisponível (Service Unavailable)";
    public static final String HTTP_STATUS_CODE_504 = "Gateway Time-Out";
    public static final String HTTP_STATUS_CODE_505 = "HTTP Version not supported";

    /**
     * Each value is the code, a space, then the matching HTTP_STATUS_CODE_ text, so 404 becomes
     * "404 Não encontrado"; editing one phrase means editing its twin.
     */
    public static final String HTTP_CODE_200 = "200 OK";
    public static final String HTTP_CODE_201 = "201 Criado";
    public static final String HTTP_CODE_202 = "202 Aceito";
    public static final String HTTP_CODE_400 = "400 Requisição inválida";
    public static final String HTTP_CODE_401 = "401 Não autorizado";
    public static final String HTTP_CODE_402 = "402 Pagamento necessário";
    public static final String HTTP_CODE_403 = "403 Proibido";
    public static final String HTTP_CODE_404 = "404 Não encontrado";
    public static final String HTTP_CODE_500 = "500 Erro interno do servidor (Internal Server Error)";
    public static final String HTTP_CODE_501 = "501 Não implementado (Not implemented)";
    public static final String HTTP_CODE_502 = "502 Bad Gateway";
    public static final String HTTP_CODE_503 = "503 Serviço indisponível (Service Unavailable)";
    public static final String HTTP_CODE_504 = "504 Gateway Time-Out";
    public static final String HTTP_CODE_505 = "505 HTTP Version not supported";

    private BaseController(){}

}
