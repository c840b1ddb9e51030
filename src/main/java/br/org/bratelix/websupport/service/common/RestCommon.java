/*
 * Performs HTTP GET, POST and DELETE calls through RESTEasy clients and turns JSON replies into
 * objects that carry the remote service's error fields. getObjetoFromWS is the read path: exec
 * returns an open Response, getObjetoRetornado reads and closes it and checks that the body is
 * JSON before Jackson binds it, and executarLote then throws if the result reports an error. Every
 * call builds its own client. An HTTPS context is installed only when a subclass overrides
 * hasSSLContent to return true. Transport failures and reported errors all surface as
 * BratelixException.
 */
package br.org.bratelix.websupport.service.common;

import br.org.bratelix.websupport.exception.BratelixException;
import br.org.bratelix.websupport.model.dto.ObjectWS;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.springframework.stereotype.Service;

@Service
public class RestCommon {

	/**
	 * One mapper is shared by every call on this bean; getMapper applies its settings again before
	 * each use.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Used by exec(url) as the connect timeout, in seconds; execPost uses 70 and execDelete uses
	 * 30 instead.
	 */
	protected static final Integer TIMEOUT_ESTABLISH_CONNECTION = 25; // segundos

	protected static final Integer TIMEOUT_SOCKET = 25; // segundos

	protected Response exec(String url) throws Exception {
		return exec(url, TIMEOUT_ESTABLISH_CONNECTION, TIMEOUT_SOCKET);
	}

	/**
	 * A non-2xx status does not throw here; it comes back as a normal Response, and the caller
	 * must read and close it.
	 */
	protected Response exec(String url, Integer establishConnectionTimeout, Integer socketTimeout) throws Exception {

		ResteasyClientBuilder clientBuilder = new ResteasyClientBuilder()
				.establishConnectionTimeout(establishConnectionTimeout, TimeUnit.SECONDS)
				.socketTimeout(socketTimeout, TimeUnit.SECONDS);

		// HTTPS (SSL)
		if (hasSSLContent()) {
			clientBuilder.sslContext(getSSLContext());
		}

		ResteasyClient client = clientBuilder.build();
		ResteasyWebTarget target = client.target(url);
		Response response = null;
		try {
			response = target.request().get();
		} catch (Exception e) {
			// Only connection-level failures such as a refused connection or a timeout reach this
			// catch; the original exception is kept as the cause.
			throw new BratelixException("Erro na integração com o serviço", e);
		}
		return response;
	}

	/**
	 * The same check gates the SSL context in exec, execPost and execDelete, so overriding it
	 * switches all three at once.
	 */
	protected boolean hasSSLContent() {
		return false;
	}

	/**
	 * objectClass must bind to an ObjectWS subtype, because executarLote casts the result to it.
	 * The error thrown by the checks is caught by the catch below and thrown again with this
	 * prefix, and its original cause is dropped.
	 */
	public Object getObjetoFromWS(String url, Class<?> objectClass) {
		Object objetoRetorno = null;
		try {
			Response response = exec(url);
			objetoRetorno = getObjetoRetornado(response, objectClass);
			executarLote(objetoRetorno, false);
		} catch (Exception e) {
			throw new BratelixException("Erro ao obter objecto do WS. " + e.getMessage());
		}
		return objetoRetorno;
	}

	private SSLContext getSSLContext() throws Exception {
		// Passing null key managers to init means no client certificate is offered.
		// checkServerTrusted throws nothing, so any server chain is accepted.
		SSLContext sslContext = SSLContext.getInstance("SSL");
		try {
			TrustManager[] trustAllCerts = { new X509TrustManager() {

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return null;
				}

				@Override
				public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
					// isso permite todos os certificados, não sendo assim um método muito bom para
					// produção.
				}

				@Override
				public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {

				}
			} };
			sslContext.init(null, trustAllCerts, new SecureRandom());
		} catch (KeyManagementException e) {
			new BratelixException(e.getMessage());
		}
		return sslContext;
	}

	/**
	 * The check runs when the flag is false; when it is true the object is not inspected at all.
	 */
	protected void executarLote(Object objeto, boolean isExecutarLote) throws Exception {
		if (!isExecutarLote)
			checkObjectReturned((ObjectWS) objeto);
	}

	/**
	 * The generic message is checked before the error list, so when both are set only the generic
	 * message is reported.
	 */
	public void checkObjectReturned(ObjectWS object) {
		checkHTTPError(object);
		checkErrors(object);
	}

	private void checkHTTPError(ObjectWS object) {
		if (object != null && object.getGenericMessage() != null) {
			// A null detail is printed as the text "null" after the HTML breaks.
			throw new BratelixException(
					object.getGenericMessage() + " <br /> <br /> "
							+ object.getGenericMessageDetail());
		}
	}

	private void checkErrors(ObjectWS object) {
		// Only the first error is looked at. A code whose text starts with "20", such as 200 or
		// 201, counts as success; 404 throws "404 - msg". A null code becomes "null" and therefore
		// throws.
		if (object != null && object.getErrors() != null && object.getErrors().size() > 0
				&& !String.valueOf(object.getErrors().get(0).getCode()).startsWith("20")) {
			throw new BratelixException(
					object.getErrors().get(0).getCode() + " - " + object.getErrors().get(0).getMsg());
		}
	}

	protected Object getObjetoRetornado(Response response, Class<?> objectClass)
			throws IOException {
		// With no Response the caller gets an empty ObjectWS rather than null, so the error checks
		// find nothing to report.
		Object objeto = new ObjectWS();

		if (response != null) {
			String json = getResponseResult(response);
			// The body is read into a String before the close, so it is still available after the
			// stream is released.
			response.close();
			validarJson(json);
			objeto = parseJsonToObject(json, objectClass);
		}

		return objeto;
	}

	private String getResponseResult(Response response) {
		return response.readEntity(String.class);
	}

	private Object parseJsonToObject(String json, Class<?> objectClass) throws IOException {
		return getMapper().readValue(json, objectClass);
	}

	/**
	 * Accepts either a JSON object or a JSON array. Anything else, such as an HTML error page,
	 * throws with the raw body in the message.
	 */
	private void validarJson(String json) {
		try {
			new JSONObject(json);
		} catch (JSONException ex) {
			try {
				new JSONArray(json);
			} catch (JSONException ex1) {
				throw new BratelixException(" - Causa: " + json);
			}
		}
	}

	protected ObjectMapper getMapper() {
		mapper.configure(MapperFeature.USE_ANNOTATIONS, true);
		// NON_NULL only affects writing; reading with readValue ignores it.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		return mapper;
	}

	public Response execPost(Object object, String url, boolean isExecutarLote) throws Exception {
		// Uses the process-wide provider factory, so the JSON writer registered there serializes
		// the entity.
		ResteasyProviderFactory factory = ResteasyProviderFactory.getInstance();

		ResteasyClientBuilder resteasyClientBuilder = new ResteasyClientBuilder().providerFactory(factory)
				.establishConnectionTimeout(70, TimeUnit.SECONDS).socketTimeout(70, TimeUnit.SECONDS);

		if (hasSSLContent()) {
			resteasyClientBuilder.sslContext(getSSLContext());
		}

		ResteasyClient client = resteasyClientBuilder.build();
		ResteasyWebTarget target = client.target(url);
		Response response = null;
		try {
			response = target.request().post(Entity.json(object));
		} catch (Exception e) {
			e.printStackTrace();
			// Only the message is passed on; the stack trace is printed to standard error first.
			throw new BratelixException(e.getMessage());
		}
		return response;
	}

	protected Response execDelete(String url) throws Exception {

		// A fixed 30-second limit is used both for connecting and for reading.
		ResteasyClientBuilder clientBuilder = new ResteasyClientBuilder()
				.establishConnectionTimeout(30, TimeUnit.SECONDS).socketTimeout(30, TimeUnit.SECONDS);

		// HTTPS (SSL)
		if (hasSSLContent()) {
			clientBuilder.sslContext(getSSLContext());
		}

		ResteasyClient client = clientBuilder.build();
		ResteasyWebTarget target = client.target(url);
		Response response = null;
		try {
			response = target.request().delete();
		} catch (Exception e) {
			throw new BratelixException(e.getMessage());
		}
		return response;
	}
	
}
