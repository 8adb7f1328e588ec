/*
 * Sends POST requests to the Aresta REST services and turns their JSON answers into result DTOs.
 * Each call opens a connection through obre and writes either a whole JSON string or start and end
 * fragments around base64 payloads streamed from input. It then lets resposta map the HTTP status
 * to OK or KO, keeping the body only for a 200. login chains these steps, and the getRetorn
 * methods parse a body that a caller got from executePost. All of them copy Code and Description
 * through omple, so an OK transport result can still end as a KO answer.
 */
package cat.gencat.justicia.epexx.utils;

import cat.gencat.justicia.epexx.enums.EArestaRequestFields;
import cat.gencat.justicia.epexx.enums.EArestaRequestMethods;
import cat.gencat.justicia.epexx.enums.ECodigosGenericos;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornExecuteHttp;
import cat.gencat.justicia.epexx.model.dto.RetornLoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornTancamentExpedientDTO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.CloseShieldOutputStream;
import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * La classe <code>UtilsRestClient</code> fa
 * les crides HTTP als serveis REST d'Aresta i llegeix el JSON de les respostes.
 *
 */
@Component
public class UtilsRestClient {

	/**
	 * One mapper is shared by all calls; it is only used to read trees, which Jackson allows from
	 * several threads at once.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Fa el login amb l'usuari i la contrasenya del LoginDTO; un error de connexió retorna KO amb el
	 * motiu.
	 */
	public RetornLoginDTO login(LoginDTO loginDTO) {
		RetornLoginDTO retornLoginDTO = new RetornLoginDTO();
		StringBuilder request = new StringBuilder("{\n");
		// addComa stays false when the user is null, so the password is then written with no
		// leading comma and the object still parses.
		boolean addComa = Utils.addStringAttribute(request, EArestaRequestFields.USER.getValue(), loginDTO.getUser(), false);
		Utils.addStringAttribute(request, EArestaRequestFields.PASSWORD.getValue(), loginDTO.getPassword(), addComa);
		request.append("\n}\n");
		try {
			RetornExecuteHttp retornExecuteHttp = executePost(
					loginDTO.getUrl() + EArestaRequestMethods.LOGIN.getValue(), request.toString());
			// Only the transport result is checked here: on a 200 the Code inside the JSON decides
			// OK or KO, and a missing Token leaves the token null.
			if (ECodigosGenericos.OK.getValue().equals(retornExecuteHttp.getResultCode())) {
				JsonNode resposta = omple(retornExecuteHttp.getResultJson(), retornLoginDTO);
				retornLoginDTO.setToken(resposta.path("Token").asText(null));
			} else {
				retornLoginDTO.setCode(retornExecuteHttp.getResultCode());
				retornLoginDTO.setDescription(retornExecuteHttp.getDescription());
			}
		} catch (IOException e) {
			retornLoginDTO.setCode(ECodigosGenericos.KO.getValue());
			retornLoginDTO.setDescription(e.getMessage());
		}
		return retornLoginDTO;
	}

	public RetornExecuteHttp executePost(String url, String json) throws IOException {
		HttpURLConnection connection = obre(url);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		return resposta(connection);
	}

	/**
	 * Envia start + base64(document) + end + base64(signatura, si n'hi ha) + endSignatura en streaming,
	 * sense muntar mai la petició sencera en memòria.
	 */
	public RetornExecuteHttp executePost(String url, String start, String end, String endSignatura,
			InputStream document, InputStream signatura) throws IOException {
		HttpURLConnection connection = obre(url);
		// Chunked mode makes the connection send the body in pieces as it is written, instead of
		// buffering all of it to learn the Content-Length, so the body never has to be held whole
		// in memory.
		connection.setChunkedStreamingMode(8192);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(start.getBytes(StandardCharsets.UTF_8));
			escriuBase64(document, out);
			out.write(end.getBytes(StandardCharsets.UTF_8));
			// A null signature leaves the gap between end and endSignatura empty, so the caller's
			// fragments must still form valid JSON with nothing there.
			if (signatura != null) {
				escriuBase64(signatura, out);
			}
			out.write(endSignatura.getBytes(StandardCharsets.UTF_8));
		}
		return resposta(connection);
	}

	public RetornAltaDocumentDTO getRetornAltaDocumentDTO(String json) throws IOException {
		RetornAltaDocumentDTO retornAltaDocumentDTO = new RetornAltaDocumentDTO();
		retornAltaDocumentDTO.setDocumentID(omple(json, retornAltaDocumentDTO).path("DocumentID").asText(null));
		return retornAltaDocumentDTO;
	}

	public RetornBaixaLogicaDocumentDTO getRetornBaixaLogicaDTO(String json) throws IOException {
		RetornBaixaLogicaDocumentDTO retornBaixaLogicaDTO = new RetornBaixaLogicaDocumentDTO();
		omple(json, retornBaixaLogicaDTO);
		return retornBaixaLogicaDTO;
	}

	public RetornTancamentExpedientDTO getRetornTancamentExpedientDTO(String json) throws IOException {
		RetornTancamentExpedientDTO retornTancamentExpedientDTO = new RetornTancamentExpedientDTO();
		omple(json, retornTancamentExpedientDTO);
		return retornTancamentExpedientDTO;
	}

	public RetornDesassignaDocumentsExpedientDTO getRetornDesassignaDocumentsExpedientDTO(String json)
			throws IOException {
		RetornDesassignaDocumentsExpedientDTO retornDesassignaDTO = new RetornDesassignaDocumentsExpedientDTO();
		omple(json, retornDesassignaDTO);
		return retornDesassignaDTO;
	}

	/**
	 * Copia el Code i la Description de la resposta al retorn i retorna la resposta llegida.
	 */
	private JsonNode omple(String json, RetornDTO retorn) throws IOException {
		JsonNode resposta = MAPPER.readTree(json);
		// asText(null) gives null for an absent field, so a body without Code leaves the code null
		// rather than empty.
		retorn.setCode(resposta.path("Code").asText(null));
		retorn.setDescription(resposta.path("Description").asText(null));
		return resposta;
	}

	private HttpURLConnection obre(String url) throws IOException {
		// new URL throws MalformedURLException, an IOException, for a bad address, which login
		// turns into KO.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		return connection;
	}

	private void escriuBase64(InputStream in, OutputStream out) throws IOException {
		// Closing the encoder is needed to write the last partial group with its padding; for
		// example, 5 input bytes give 8 characters, and the last 4 only come out on close. The
		// shield keeps that close from closing the connection stream, which the later fragments
		// still need.
		try (OutputStream base64 = Base64.getEncoder().wrap(CloseShieldOutputStream.wrap(out))) {
			IOUtils.copy(in, base64);
		}
	}

	/**
	 * OK amb el JSON de la resposta per a un HTTP 200; si no, KO amb el codi i el motiu HTTP.
	 */
	private RetornExecuteHttp resposta(HttpURLConnection connection) throws IOException {
		RetornExecuteHttp retornExecuteHttp = new RetornExecuteHttp();
		int status = connection.getResponseCode();
		if (status == HttpURLConnection.HTTP_OK) {
			retornExecuteHttp.setResultCode(ECodigosGenericos.OK.getValue());
			retornExecuteHttp.setDescription(ECodigosGenericos.OK.getValue());
			// Only exactly 200 counts as OK; any other status, even another 2xx, becomes KO and
			// its body is not read.
			try (InputStream in = connection.getInputStream()) {
				retornExecuteHttp.setResultJson(IOUtils.toString(in, StandardCharsets.UTF_8));
			}
		} else {
			retornExecuteHttp.setResultCode(ECodigosGenericos.KO.getValue());
			retornExecuteHttp.setDescription("HTTP " + status + " " + connection.getResponseMessage());
		}
		connection.disconnect();
		return retornExecuteHttp;
	}
}
