/*
 * Identifies the operations of an SPC SOAP service, pairing each with a numeric code, a QName and
 * a SOAP action name.
 */
package br.org.bratelix.websupport.model.enums;

import javax.xml.namespace.QName;

public enum  SPCService {

    /**
     * QName's one-argument constructor takes the whole string, prefix included, as the local part,
     * with no namespace URI.
     */
    CONSULTAR_SPC(1, new QName("web:filtro"), ""),
    DETALHAR_PRODUTO(2, new QName("web:codigo-produto"),""),
    LISTAR_PRODUTO(3, new QName("excluirQName"),"");

    private final int codigo;
    private final QName qName;
    private final String soapActionName;

    SPCService(int codigo, QName qName, String soapActionName){
        this.codigo = codigo;
        this.qName = qName;
        this.soapActionName = soapActionName;
    }

    public QName getqName() {
        return qName;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getSoapActionName() {
        return soapActionName;
    }
}
