/*
 * Sends a JAXB-built SOAP request and returns the reply as indented XML text, throwing when the
 * reply holds a fault with a code. callServiceSeSuite drives the order of steps: marshal the
 * element into a message, rebuild that message with MIME headers, set the JVM-wide HTTPS defaults
 * and the javax.net.ssl system properties, call the service, check for a fault, then clear those
 * properties. The properties and HttpsURLConnection defaults are process-wide, so concurrent calls
 * share them. The user, password and certificate path are instance state, with accessors generated
 * by Lombok.
 */
package br.org.bratelix.websupport.service.common;

import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.dto.FaultDefault;
import br.org.bratelix.websupport.util.ObjectUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Optional;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import lombok.Data;

import org.jboss.resteasy.util.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

@Data
public class SoapCommon {

	private static final Logger log = LoggerFactory.getLogger(SoapCommon.class);

	/**
	 * Classpath location of the client certificate, also used under the JBoss home directory when
	 * it is not found as a file.
	 */
	private static final String PFX_LINK = "certificados/certificado.pfx";
	/**
	 * Password applied to the PKCS12 key store in configurarSSL.
	 */
	private static final String PFX_PASS = "PFX_PASSWORD_PLACEHOLDER";
	/**
	 * Read once when the class loads; if the property is unset, the fallback certificate path
	 * starts with "null/".
	 */
	private static final String JBOSS_HOME_DIR = System.getProperty("jboss.home.dir");
	/**
	 * Trust store path under the running JDK, set as a JKS trust store in configurarSSL.
	 */
	private static final String CACERTS_LINK = System.getProperty("java.home") + "/lib/security/cacerts";
	private static final String CACERTS_PASS = "changeit";
	private static final String CONTENT_TYPE = "text/xml";

	/**
	 * idUser and password feed the Basic Authorization header only when both are non-empty.
	 */
	private String idUser;
	private String password;
	/**
	 * Filled in by setCertificadoPath on each call to configurarSSL.
	 */
	private String pfxPath;
	private String domain;

	/**
	 * Returns an empty message that callers can pass as the container for callServiceSeSuite.
	 */
	public SOAPMessage getSOAPMessage() {
		try {
			MessageFactory messageFactory = MessageFactory.newInstance();
			return messageFactory.createMessage();
		} catch (SOAPException e) {
			throw new BratelixException("Erro ao obter a mensagem processada. " + e.getMessage());
		}
	}

	public XMLStreamReader getXmlByTag(String tagName, String xml) throws XMLStreamException {

		// DTD and external entity support are turned off before the reader is built.
		XMLInputFactory xif = XMLInputFactory.newInstance();
		// Impede o processamento de DTD e entidades externas
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		StreamSource xmlStreamSource = new StreamSource(new StringReader(xml));
		XMLStreamReader xsr = xif.createXMLStreamReader(xmlStreamSource);

		// nextTag skips whitespace and comments, but it throws on non-whitespace text. The wanted
		// tag must therefore come before any element that has text content.
		xsr.nextTag();

		// Only the local name is compared, so "soap:Fault" matches "Fault". If the tag never
		// appears, nextTag fails at the end of the document with an XMLStreamException.
		while (!xsr.getLocalName().equals(tagName)) {
			xsr.nextTag();
		}

		return xsr;
	}

	public String callServiceSeSuite(JAXBElement<?> jaxbElement, SOAPMessage soapMessageToSearch, String soapActionName,
			final String urlServico) {
		Document xmlRespostaARequisicao = null;
		try {

			InputStream parametros = parseObjectToXml(jaxbElement, soapMessageToSearch);
			// The marshalled bytes are parsed again into a new message so that the MIME headers,
			// including the authorization, travel with the request.
			SOAPMessage mensagemRequisicao = getSOAPMessage(getMimeHeaders(soapActionName), parametros);

			// Must run before the call, because it replaces the default HTTPS socket factory and
			// hostname verifier for every HttpsURLConnection in the JVM.
			SoapCommon.doTrustToCertificates();

			configurarSSL();

			SOAPMessage soapResponse = Optional.of(getSOAPConnection().call(mensagemRequisicao, urlServico))
					.orElseThrow(() -> (new BratelixException("Nenhum XML de retorno foi encontrado!")));

			// Kept as the whole reply document, envelope included, and that is what the method
			// returns.
			xmlRespostaARequisicao = soapResponse.getSOAPBody().getOwnerDocument();

			if (!ObjectUtils.isEmpty(soapResponse.getSOAPBody())
					&& !ObjectUtils.isEmpty(soapResponse.getSOAPBody().getFault())
					&& !ObjectUtils.isEmpty(soapResponse.getSOAPBody().getFault().getFaultCode())) {
				// Throws when the fault carries a code. A fault without a code lets execution go
				// on, and the fault XML is returned as an ordinary result.
				parseXmlToFault(convertXMLtoString(xmlRespostaARequisicao, 4));
			}

			// Runs only when nothing above threw, because any exception jumps to the catch first.
			removerConfiguracaoSSL();
		} catch (Exception e) {
			// Every failure, including the fault exception, is rethrown with its message only.
			throw new BratelixException(e.getMessage());
		}

		return convertXMLtoString(xmlRespostaARequisicao, 4);
	}

	private static void removerConfiguracaoSSL() {
		Properties sysProps = System.getProperties();
		sysProps.remove("javax.net.ssl.trustStoreType");
		sysProps.remove("javax.net.ssl.trustStore");
		sysProps.remove("javax.net.ssl.trustStorePassword");
		sysProps.remove("javax.net.ssl.keyStoreType");
		sysProps.remove("javax.net.ssl.keyStore");
		sysProps.remove("javax.net.ssl.keyStorePassword");
	}

	private String convertXMLtoString(Document xml, int espacosIndentacao) {
		try {
			TransformerFactory factory = TransformerFactory.newInstance();
			// The indent-number attribute is accepted by the JDK's built-in transformer factory,
			// and the default output keeps no XML declaration.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setAttribute("indent-number", espacosIndentacao);
			Transformer trans = factory.newTransformer();
			trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			trans.setOutputProperty(OutputKeys.INDENT, "yes");

			StringWriter sw = new StringWriter();
			StreamResult result = new StreamResult(sw);
			DOMSource source = new DOMSource(xml);
			trans.transform(source, result);
			return sw.toString();

		} catch (TransformerException e) {
			log.error("Erro ao converter XML para String" + e.getMessage());
			throw new BratelixException("Erro ao converter XML para String. " + e.getMessage());
		}
	}

	public void parseXmlToFault(String xmlReturn)
			throws TransformerFactoryConfigurationError, XMLStreamException {

		// The reader stops at the Fault element, so unmarshalling starts there and not at the
		// envelope.
		XMLStreamReader xmlr = getXmlByTag("Fault", xmlReturn);

		FaultDefault faultDefault = Optional.of((FaultDefault) parseXmlToObject(xmlr, FaultDefault.class)).orElseThrow(
				() -> (new BratelixException("Problema na conversao do XML em ProdutoSPCWS! ")));

		// A FaultDefault without a code is ignored, and the method returns normally.
		if (faultDefault.getCodigo() != null) {
			throw new BratelixException(
					"Codigo / Descrição: " + faultDefault.getCodigo() + " / " + faultDefault.getDescricao());
		}
	}

	private SOAPConnection getSOAPConnection() throws SOAPException {
		SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		return soapConnectionFactory.createConnection();
	}

	/**
	 * Both steps set the same default socket factory, taken from the JVM default context. Only the
	 * SSL step also installs a hostname verifier.
	 */
	protected static void doTrustToCertificates() {
		try {
			doTrustToCertificatesSSL();
			doTrustToCertificatesTLS();
		} catch (NoSuchAlgorithmException e) {
			throw new BratelixException("Erro no algorismo de certificação");
		} catch (KeyManagementException e) {
			throw new BratelixException("Erro na geração da chave");
		}
	}

	private void configurarSSL() {
		// The path has to be resolved first, because the keyStore property reads this.pfxPath.
		setCertificadoPath();

		System.setProperty("javax.net.ssl.trustStoreType", "JKS");
		System.setProperty("javax.net.ssl.trustStore", CACERTS_LINK);
		System.setProperty("javax.net.ssl.trustStorePassword", CACERTS_PASS);
		System.setProperty("javax.net.ssl.keyStoreType", "PKCS12");
		System.setProperty("javax.net.ssl.keyStore", this.pfxPath);
		System.setProperty("javax.net.ssl.keyStorePassword", PFX_PASS);
	}

	/**
	 * Every HTTPS connection, the SOAP calls' among them, checks the server's certificate against
	 * the JVM's trust store, the one the program was started with.
	 */
	private static void doTrustToCertificatesSSL() throws NoSuchAlgorithmException, KeyManagementException {
		// SSLContext.getDefault is created once per JVM from the javax.net.ssl properties present
		// at its first use, and is reused after that.
		SSLContext sc = SSLContext.getDefault();
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

		// Asked only when the certificate does not name the URL's host: that host is refused
		HostnameVerifier hv = (urlHostName, session) -> {
			if (!urlHostName.equalsIgnoreCase(session.getPeerHost())) {
				// The log line is written only when the hosts differ, yet false is returned in
				// both cases.
				log.error("Warning: URL host '" + urlHostName + "' is different to SSLSession host '"
						+ session.getPeerHost() + "'.");
			}
			return false;
		};

		HttpsURLConnection.setDefaultHostnameVerifier(hv);
	}

	private static void doTrustToCertificatesTLS() throws NoSuchAlgorithmException, KeyManagementException {
		SSLContext sc = SSLContext.getDefault();
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	private void setCertificadoPath() {
		try {
			// A missing resource maps to File(""), which does not exist. A resource inside a jar
			// gives a "file:...jar!/" path, and a folder with spaces gives a percent-encoded path;
			// neither exists on disk, so both fall back to the JBoss home directory.
			File pfxFile = new File(Optional.ofNullable(getClass().getClassLoader().getResource(PFX_LINK)).map(URL::getFile).orElse(""));
			if (pfxFile.exists()) {
				pfxPath = pfxFile.getAbsolutePath();
			} else {
				String delimitador = "/";
				pfxPath = JBOSS_HOME_DIR + delimitador + PFX_LINK;
			}
		} catch (Exception ex) {
			throw new BratelixException("Erro ao obter certificados. " + ex.getMessage());
		}
	}

	private SOAPMessage getSOAPMessage(MimeHeaders header, InputStream soapMessage)
			throws SOAPException, IOException {
		MessageFactory messageFactory = MessageFactory.newInstance();
		return messageFactory.createMessage(header, soapMessage);
	}

	protected MimeHeaders getMimeHeaders(String soapActionName) {
		MimeHeaders headers = new MimeHeaders();
		headers.addHeader("Content-Type", CONTENT_TYPE);
		// getAuthorization is evaluated twice, once for the test and once for the value.
		if (!ObjectUtils.isEmpty(getAuthorization())) {
			headers.addHeader("Authorization", "Basic " + getAuthorization());
		}
		if (!ObjectUtils.isEmpty(soapActionName)) {
			headers.addHeader("SOAPAction", soapActionName);
		}
		// This is added to every request, whatever the action.
		headers.addHeader("Transfer-Encoding", "disabled");
		return headers;
	}

	protected String getAuthorization() {
		String authorization = null;
		if (!ObjectUtils.isEmpty(getIdUser()) && !ObjectUtils.isEmpty(getPassword())) {
			// getBytes() with no argument uses the platform default charset, so non-ASCII
			// credentials depend on the JVM settings.
			authorization = Base64.encodeBytes((getIdUser() + ":" + getPassword()).getBytes());
		}
		return authorization;
	}

	public InputStream parseObjectToXml(JAXBElement<?> jaxbElement, SOAPMessage soapMessage) {
		InputStream xmlInputStream = null;

		try {
			// The context is built only from the element's declared type, so classes reachable
			// only at run time are not known to it.
			JAXBContext jaxbContext = JAXBContext.newInstance(jaxbElement.getDeclaredType());

			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			// The passed message is changed in place: its body receives the marshalled element.
			marshaller.marshal(jaxbElement, soapMessage.getSOAPBody());

			if (!ObjectUtils.isEmpty(soapMessage.getSOAPBody())
					&& !ObjectUtils.isEmpty(soapMessage.getSOAPBody().getChildNodes())
					&& !ObjectUtils.isEmpty(soapMessage.getSOAPBody().getChildNodes().item(0))
					&& soapMessage.getSOAPBody().getChildNodes().item(0).getNodeName().equals("excluirQName")) {
				soapMessage.getSOAPBody()
						.removeChild(soapMessage.getSOAPBody().getChildNodes().item(0));
			}

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			soapMessage.writeTo(outputStream);
			// The bytes are decoded and then encoded again as UTF-8 so that the full request can
			// be logged at info level.
			String xml = new String(outputStream.toByteArray(), "UTF8");
			log.info("XML GERADO: " + xml);
			byte[] soapMessageByte = xml.getBytes(Charset.forName("UTF-8"));

			xmlInputStream = new ByteArrayInputStream(soapMessageByte);

		} catch (Exception e) {
			throw new BratelixException("Erro ao converter objeto para xml. " + e.getMessage());
		}
		return xmlInputStream;
	}

	public Object parseXmlToObject(XMLStreamReader xmlr, Class<?> objectClass)
			throws TransformerFactoryConfigurationError {
		JAXBElement<?> jaxbElement;
		try {
			JAXBContext jaxbInstance = JAXBContext.newInstance(objectClass);
			Unmarshaller unmarshal = jaxbInstance.createUnmarshaller();
			// Binds from the reader's current position using the declared class, so no
			// root-element annotation is needed.
			jaxbElement = unmarshal.unmarshal(xmlr, objectClass);
		} catch (Exception e) {
			// Any binding failure becomes this fixed message, and the original cause is not kept.
			throw new BratelixException(
					"Não foi possivel executar o Unmarshaller, ou seja, converter o XML em Objeto");
		}
		return jaxbElement.getValue();
	}

	public Transformer criarTransformerXML() {
		TransformerFactory factory = TransformerFactory.newInstance();
		Transformer trans = null;
		try {
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			trans = factory.newTransformer();
			trans.setOutputProperty(OutputKeys.METHOD, "xml");
			trans.setOutputProperty(OutputKeys.INDENT, "yes");
			trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			// The indent-amount key is read by Xalan-based transformers, and here it sets two
			// spaces, unlike the four used in convertXMLtoString.
			trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		} catch (TransformerConfigurationException e) {
			throw new BratelixException();
		}
		return trans;
	}
}
