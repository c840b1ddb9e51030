/*
 * Sends a query to the SPC SOAP service and maps the reply to SPCWS, building on the SOAP helpers
 * of SoapCommon. Each call first puts the configured credentials on the base class. It then wraps
 * the request DTO in a JAXB element under the operation's QName, posts it to the configured URL,
 * and parses the element named by tagXmlName from the returned XML.
 */
package br.org.bratelix.websupport.service.integracao;

import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.dto.SPCConsultarWS;
import br.org.bratelix.websupport.model.dto.SPCWS;
import br.org.bratelix.websupport.model.enums.SPCService;
import br.org.bratelix.websupport.service.common.SoapCommon;

import java.util.Optional;

import javax.xml.bind.JAXBElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SpcClient extends SoapCommon {
	
	private static final Logger log = LoggerFactory.getLogger(SpcClient.class);

    @Value("${app.spc.id-user}")
	private String idUser;
	
    @Value("${app.spc.password}")
	private String password;

    @Value("${app.servicos.spc}")
	private String mainUrl;
    
    /**
     * Any exception, including the conversion failure from parseXmlToSPC, is caught and rewrapped.
     * The result is a BratelixException whose message is the prefix joined directly to the cause's
     * message.
     */
    public SPCWS consultarSPC(SPCConsultarWS spc, SPCService consultarSpc, String tagXmlName) {
    	// The credentials are set on the shared base-class state before every call, ahead of
    	// building the SOAP message.
    	super.setIdUser(idUser);
    	super.setPassword(password);
        try {
        	
        	setLogInfo(spc,consultarSpc,tagXmlName);
            JAXBElement<SPCConsultarWS> jaxbElement = new JAXBElement<>(consultarSpc.getqName(), SPCConsultarWS.class, spc);
            SOAPMessage soapMessageToSearch = getSOAPMessage();
            // Declares the "web" prefix on the envelope, which the marshalled request is expected
            // to use for its namespace.
            soapMessageToSearch.getSOAPPart().getEnvelope()
            .addNamespaceDeclaration("web", "http://webservice.consulta.spcjava.spcbrasil.org/");


            String xmlReturn= callServiceSeSuite(jaxbElement, soapMessageToSearch, "", mainUrl);

            // Only the element named by tagXmlName is parsed, so a tag name that does not match
            // the reply leaves nothing to map.
            return parseXmlToSPC(getXmlByTag(tagXmlName, xmlReturn));
        } catch (Exception e) {
        	e.printStackTrace();
            throw new BratelixException("Erro ao consultar - SPC"+ e.getMessage());
        }
    }

	/**
	 * Logs the SOAP action, request id, consumer document and tag name at info level before each
	 * call.
	 */
	private void setLogInfo(SPCConsultarWS spc, SPCService spcService, String tagXmlName) {

		log.info("callService - Tipo Consulta: " +spcService.getSoapActionName()
                + " -  Codigo: " + spc.getId()
                + " -  Documento: " + spc.getDocumentoConsumidor()
                + " - TagName: " + tagXmlName);
		
	}
    
    private SPCWS parseXmlToSPC(XMLStreamReader xmlr) throws TransformerFactoryConfigurationError, Exception {
        // A null from parseXmlToObject becomes a BratelixException, which consultarSPC then wraps
        // again.
        return Optional.ofNullable((SPCWS) parseXmlToObject(xmlr, SPCWS.class))
                .orElseThrow(() -> new BratelixException("Problema na conversao do XML em SPCWS! "));
    }
}
