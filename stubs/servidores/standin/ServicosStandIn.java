/*
 * Stand-ins for the outside services that web-support calls, for this machine only (README):
 * - SPC credit check (SOAP, POST /spc): reads `filtro` and answers `resultado`, restricted for the
 *   consumer documents listed in RESTRICOES below, or a SOAP Fault when no document is given;
 * - protocol service (SOAP, POST /protocolo): newProtocol keeps the protocol it is given,
 *   sendProtocol answers "1" for a kept protocol and "0" with a message for any other, and a
 *   request without idProceeding gets a SOAP Fault;
 * - extrato API (HTTPS, GET /api/v1/extrato/gerar/{id}): a JSON body made from the id, with the
 *   certificate in stubs/extrato.p12.
 * Run it alone with `java stubs/servidores/standin/ServicosStandIn.java [soapPort] [extratoPort]`
 * (8089 and 8080 by default); the tests start it in-process.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ServicosStandIn {

	private static final String KEYSTORE = "stubs/extrato.p12";
	private static final char[] KEYSTORE_PASS = "standin".toCharArray();

	/** Consumer documents with a restriction: nome-associado, nome-entidade, valor, comprador-fiador-avalista. */
	private static final Map<String, String[]> RESTRICOES = Map.of(
			"99988877766", new String[] { "LOJAS EXEMPLO LTDA", "CDL BRASILIA", "1530.45", "COMPRADOR" },
			"12312312300", new String[] { "BANCO EXEMPLO S.A.", "CDL SAO PAULO", "89.90", "AVALISTA" });

	private final Map<String, Map<String, String>> protocolos = new ConcurrentHashMap<>();

	private HttpServer soap;

	private HttpsServer extrato;

	public static void main(String[] args) throws Exception {
		int portaSoap = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		int portaExtrato = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		ServicosStandIn servicos = iniciar(portaSoap, portaExtrato);
		System.out.println("Stand-ins: SOAP em http://127.0.0.1:" + servicos.getPortaSoap()
				+ " (/spc, /protocolo), extrato em https://localhost:" + portaExtrato);
	}

	/** Port 0 for SOAP takes a free port; see getPortaSoap. */
	public static ServicosStandIn iniciar(int portaSoap, int portaExtrato) throws Exception {
		ServicosStandIn servicos = new ServicosStandIn();
		servicos.soap = HttpServer.create(new InetSocketAddress("127.0.0.1", portaSoap), 0);
		servicos.soap.createContext("/spc", troca -> servicos.responder(troca, servicos::spc));
		servicos.soap.createContext("/protocolo", troca -> servicos.responder(troca, servicos::protocolo));
		servicos.soap.start();

		servicos.extrato = HttpsServer.create(new InetSocketAddress("127.0.0.1", portaExtrato), 0);
		servicos.extrato.setHttpsConfigurator(new HttpsConfigurator(contextoSsl()));
		servicos.extrato.createContext("/api/v1/extrato/gerar/", servicos::extrato);
		servicos.extrato.start();
		return servicos;
	}

	public int getPortaSoap() {
		return soap.getAddress().getPort();
	}

	public void parar() {
		soap.stop(0);
		extrato.stop(0);
	}

	private static SSLContext contextoSsl() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, KEYSTORE_PASS);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, KEYSTORE_PASS);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		return ssl;
	}

	private interface Operacao {
		/** The body of the SOAP answer; a SoapFault for a request the service refuses. */
		String executar(Element requisicao) throws SoapFault;
	}

	private static class SoapFault extends Exception {
		private static final long serialVersionUID = 1L;

		SoapFault(String mensagem) {
			super(mensagem);
		}
	}

	private void responder(HttpExchange troca, Operacao operacao) throws IOException {
		int status = 200;
		String corpo;
		try {
			byte[] entrada = troca.getRequestBody().readAllBytes();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document xml = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(entrada));
			corpo = operacao.executar(primeiroFilho(porNome(xml.getDocumentElement(), "Body")));
		} catch (SoapFault e) {
			status = 500;
			corpo = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + e.getMessage()
					+ "</faultstring></soapenv:Fault>";
		} catch (Exception e) {
			status = 500;
			corpo = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>Requisição inválida: "
					+ e.getMessage() + "</faultstring></soapenv:Fault>";
		}
		String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ corpo + "</soapenv:Body></soapenv:Envelope>";
		enviar(troca, status, "text/xml; charset=UTF-8", envelope);
	}

	private String spc(Element filtro) throws SoapFault {
		String documento = texto(filtro, "documento-consumidor");
		if (documento == null || documento.isBlank()) {
			throw new SoapFault("Documento do consumidor não informado.");
		}
		String[] restricao = RESTRICOES.get(documento);
		StringBuilder resultado = new StringBuilder("<resultado restricao=\"").append(restricao != null)
				.append("\" data=\"").append(LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)).append("\">");
		if (restricao != null) {
			resultado.append("<spc><detalhe-spc nome-associado=\"").append(restricao[0])
					.append("\" nome-entidade=\"").append(restricao[1])
					.append("\" valor=\"").append(restricao[2])
					.append("\" comprador-fiador-avalista=\"").append(restricao[3]).append("\"/></spc>");
		}
		return resultado.append("</resultado>").toString();
	}

	private String protocolo(Element requisicao) throws SoapFault {
		String operacao = requisicao.getNodeName().substring(requisicao.getNodeName().indexOf(':') + 1);
		String id = texto(requisicao, "idProceeding");
		String codigo;
		String mensagem;
		if (id == null || id.isBlank()) {
			throw new SoapFault("idProceeding não informado.");
		}
		if (operacao.equals("newProtocol")) {
			Map<String, String> campos = new ConcurrentHashMap<>();
			NodeList filhos = requisicao.getChildNodes();
			for (int i = 0; i < filhos.getLength(); i++) {
				if (filhos.item(i) instanceof Element) {
					campos.put(filhos.item(i).getNodeName(), filhos.item(i).getTextContent());
				}
			}
			protocolos.put(id, campos);
			codigo = "1";
			mensagem = "Protocolo " + id + " criado.";
		} else if (operacao.equals("sendProtocol") && protocolos.containsKey(id)) {
			codigo = "1";
			mensagem = "Protocolo " + id + " enviado.";
		} else {
			codigo = "0";
			mensagem = "Protocolo " + id + " não encontrado para " + operacao + ".";
		}
		return "<urn:" + operacao + "Response xmlns:urn=\"urn:protocol\"><returnMessage><id>" + codigo + "</id><msg>"
				+ mensagem + "</msg></returnMessage></urn:" + operacao + "Response>";
	}

	private void extrato(HttpExchange troca) throws IOException {
		String caminho = troca.getRequestURI().getPath();
		String id = caminho.substring(caminho.lastIndexOf('/') + 1);
		enviar(troca, 200, "application/json", "{\"inscricao\":\"" + id.replaceAll("[^0-9A-Za-z]", "")
				+ "\",\"descricao\":\"Extrato da inscrição " + id.replaceAll("[^0-9A-Za-z]", "") + "\"}");
	}

	private static void enviar(HttpExchange troca, int status, String tipo, String corpo) throws IOException {
		byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", tipo);
		troca.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = troca.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Element porNome(Element pai, String nomeLocal) {
		NodeList todos = pai.getElementsByTagName("*");
		for (int i = 0; i < todos.getLength(); i++) {
			String nome = todos.item(i).getNodeName();
			if (nome.equals(nomeLocal) || nome.endsWith(":" + nomeLocal)) {
				return (Element) todos.item(i);
			}
		}
		return null;
	}

	private static Element primeiroFilho(Element pai) {
		for (Node filho = pai.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
			if (filho instanceof Element) {
				return (Element) filho;
			}
		}
		return null;
	}

	private static String texto(Element pai, String nomeLocal) {
		Element elemento = porNome(pai, nomeLocal);
		return elemento == null ? null : elemento.getTextContent();
	}
}
