/*
 * Sends Protocol records to a SOAP protocol service through the inherited SoapCommon helpers and
 * maps the reply back into a Protocol. Both public operations go through callService, which loads
 * the configured service credentials into the superclass, stamps the logged-in user's name on the
 * protocol, and logs the request. It then wraps the protocol in a JAXB element named by the enum's
 * QName and posts it to mainUrl with the enum's SOAP action. Finally it parses the reply element
 * under the given tag, so the caller's Protocol object is modified in place.
 */
package br.org.bratelix.websupport.service.common;

import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.domain.Protocol;
import br.org.bratelix.websupport.model.domain.ProtocolServiceEnum;
import br.org.bratelix.websupport.service.SecurityService;

import javax.xml.bind.JAXBElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ProtocoloClient extends SoapCommon {

    private static final Logger log = LoggerFactory.getLogger(ProtocoloClient.class);

    /**
     * These four values come from application properties; idUser, password and domain are copied
     * into the superclass whenever setUserAccessPermission is called with false.
     */
    @Value("${app.protocolo.id-user}")
    private String idUser;

    @Value("${app.protocolo.password}")
    private String password;

    @Value("${app.protocolo.domain}")
    private String domain;

    @Value("${app.servicos.protocolo}")
    private String mainUrl;

    /**
     * Any failure, including configuration, SOAP or parse errors, reaches callers as a
     * BratelixException carrying only the original message.
     */
    public Protocol newProtocol(Protocol newProtocol) {
        try {
            return callService(newProtocol, ProtocolServiceEnum.NEW_PROTOCOL, "returnMessage");
        } catch (Exception e) {
            e.printStackTrace();
            throw new BratelixException(e.getMessage());
        }
    }

    public Protocol sendProtocol(Protocol protocol) {
        // The caller's object is changed before the call, replacing any send position it held with
        // a single space.
        protocol.setSendIdPosition(" "); // posicao de envio enviada em branco
        try {
            return callService(protocol, ProtocolServiceEnum.SEND_PROTOCOL, "returnMessage");
        } catch (Exception e) {
            e.printStackTrace();
            throw new BratelixException(e.getMessage());
        }
    }

    private Protocol callService(Protocol protocol, ProtocolServiceEnum protocolService, String tagXmlName) throws TransformerFactoryConfigurationError, XMLStreamException, Exception {
        // Runs first so the superclass holds the service credentials before getSOAPMessage and
        // callServiceSeSuite run; these are superclass fields, shared by every call on this bean.
        setUserAccessPermission(false);
        // Replaces any idUser the caller set with the logged-in user's name.
        protocol.setIdUser(SecurityService.getUserName());

        setLogInfo(protocol, protocolService, tagXmlName);

        JAXBElement<Protocol> jaxbElement = new JAXBElement<Protocol>(protocolService.getqName(), Protocol.class, protocol);
        SOAPMessage soapMessageToSearch = getSOAPMessage();

        String xmlProtocol = callServiceSeSuite(jaxbElement, soapMessageToSearch, protocolService.getSoapActionName(), mainUrl);

        // Only the element named by tagXmlName ("returnMessage" for both public operations) is
        // parsed; the rest of the response is ignored.
        return parseXmlToProtocolo(getXmlByTag(tagXmlName, xmlProtocol));
    }

    public Protocol parseXmlToProtocolo(XMLStreamReader xmlr) throws TransformerFactoryConfigurationError, Exception {

        Protocol protocol = (Protocol) parseXmlToObject(xmlr, Protocol.class);

        // A null parse result means the returned tag could not be mapped to a Protocol, so the
        // call fails with a BratelixException; so does a return message id that does not contain
        // "1", the service's failure code.
        if (protocol == null) {
            throw new BratelixException("Problema na conversao do XML em Protocolo! ");
        } else if (protocol.getIdMessageReturn() != null && !protocol.getIdMessageReturn().contains("1")) {
            throw new BratelixException("Codigo / Descrição: " + protocol.getIdMessageReturn() + " / " + protocol.getSumaryMessageReturn());
        }

        return protocol;
    }

    /**
     * The true branch uses the logged-in user's name and password with a fixed domain; callService
     * always passes false, so the injected properties are used.
     */
    private void setUserAccessPermission(boolean isDomain) {
        if (isDomain) {
            super.setIdUser(SecurityService.getUserName());
            super.setPassword(SecurityService.getUser().getPassword());
            super.setDomain("BRATELIX");
        } else {
            super.setIdUser(idUser);
            super.setPassword(password);
            super.setDomain(domain);
        }
    }

    private void setLogInfo(Protocol protocol, ProtocolServiceEnum protocolService, String tagXmlName) {
        log.info("callService - Tipo Consulta: " + protocolService.getSoapActionName() + " -  Codigo Protocolo: "
                + protocol.getId() + " -  Tipo Protocolo: " + protocol.getIdType() + " - TagName: " + tagXmlName);
    }
}
