/*
 * Stand-in: substitut del servei REST d'Aresta, que no es pot obtenir aquí.
 * Un servidor HTTP del JDK a 127.0.0.1, en un port lliure, amb un sol usuari: Login, CreateDocument,
 * RemoveDocument, CloseFolder i UnbindDocument sobre dades en memòria.
 */
package cat.gencat.justicia.aresta.server;

import cat.gencat.justicia.epexx.enums.EArestaRequestMethods;
import cat.gencat.justicia.epexx.utils.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * La classe <code>ArestaServerStandIn</code> respon
 * les peticions JSON que envia la llibreria amb els camps Code, Description, Token i DocumentID.
 *
 */
public class ArestaServerStandIn implements AutoCloseable {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final String user;

	/** La contrasenya tal com arriba al login: xifrada amb Utils.getEncriptPwd. */
	private final String encriptPwd;

	private final Set<String> tokens = new HashSet<String>();

	private final Map<String, byte[]> documents = new HashMap<String, byte[]>();

	/** Document: les dades de cada signatura, pel seu nom. */
	private final Map<String, Map<String, byte[]>> signatures = new HashMap<String, Map<String, byte[]>>();

	/** Expedient: els documents que té vinculats; se'l coneix quan un CreateDocument el nomena. */
	private final Map<String, Set<String>> expedients = new HashMap<String, Set<String>>();

	private final HttpServer server;

	private int darrerId;

	public ArestaServerStandIn(String user, String password) throws IOException {
		this.user = user;
		this.encriptPwd = Utils.getEncriptPwd(password);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::atendre);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized byte[] getDocument(String documentID) {
		return documents.get(documentID);
	}

	public synchronized byte[] getSignature(String documentID, String signatureName) {
		return signatures.getOrDefault(documentID, Map.of()).get(signatureName);
	}

	public synchronized int getNumDocuments() {
		return documents.size();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void atendre(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestURI().getPath();
		if (Arrays.stream(EArestaRequestMethods.values()).noneMatch(servei -> servei.getValue().equals(method))) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		ObjectNode resposta;
		try {
			JsonNode request = MAPPER.readTree(exchange.getRequestBody());
			resposta = EArestaRequestMethods.LOGIN.getValue().equals(method) ? login(request)
					: executa(method, request);
		} catch (IOException | IllegalArgumentException e) {
			resposta = resposta("INVALID", "Petició no vàlida: " + e.getMessage());
		}
		byte[] bytes = MAPPER.writeValueAsBytes(resposta);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized ObjectNode login(JsonNode request) {
		if (!user.equals(request.path("user").asText()) || !encriptPwd.equals(request.path("password").asText())) {
			return resposta("KO", "Usuari o contrasenya incorrectes");
		}
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return resposta("OK", "OK").put("Token", token);
	}

	/**
	 * Executa la petició del camí donat (un dels serveis, menys el login) si el token és vàlid.
	 */
	private synchronized ObjectNode executa(String method, JsonNode request) {
		if (!tokens.contains(request.path("token").asText())) {
			return resposta("KO", "Token no vàlid");
		}
		JsonNode requestData = request.path("requestData");
		if (EArestaRequestMethods.CREATEDOCUMENT.getValue().equals(method)) {
			JsonNode document = requestData.path("document");
			JsonNode metaData = document.path("documentMetaData");
			if (metaData.path("documentName").asText("").isEmpty()) {
				return resposta("INVALID", "Falta documentName");
			}
			byte[] dades = Base64.getDecoder().decode(document.path("documentData").asText());
			Map<String, byte[]> dadesSignatures = new HashMap<String, byte[]>();
			for (JsonNode signatura : requestData.path("signatures")) {
				dadesSignatures.put(signatura.path("signatureMetaData").path("signatureName").asText(),
						Base64.getDecoder().decode(signatura.path("signatureData").asText()));
			}
			String documentID = "DOC-" + (++darrerId);
			documents.put(documentID, dades);
			signatures.put(documentID, dadesSignatures);
			String expedient = metaData.path("bindingFolderID").asText(null);
			if (expedient != null) {
				expedients.computeIfAbsent(expedient, e -> new LinkedHashSet<String>()).add(documentID);
			}
			return resposta("OK", "OK").put("DocumentID", documentID);
		}
		if (EArestaRequestMethods.REMOVEDOCUMENT.getValue().equals(method)) {
			String documentID = requestData.path("documentRemoveData").path("documentID").asText();
			if (documents.remove(documentID) == null) {
				return resposta("KO", "No existeix el document");
			}
			signatures.remove(documentID);
			expedients.values().forEach(vinculats -> vinculats.remove(documentID));
			return resposta("OK", "OK");
		}
		if (EArestaRequestMethods.CLOSEFOLDER.getValue().equals(method)) {
			return expedients.containsKey(requestData.path("closeFolderData").path("folderID").asText())
					? resposta("OK", "OK") : resposta("KO", "No existeix l'expedient");
		}
		JsonNode dades = requestData.path("documentBindingData");
		Set<String> vinculats = expedients.get(dades.path("folderID").asText());
		return vinculats != null && vinculats.remove(dades.path("documentID").asText())
				? resposta("OK", "OK") : resposta("KO", "El document no és a l'expedient");
	}

	private static ObjectNode resposta(String code, String description) {
		return MAPPER.createObjectNode().put("Code", code).put("Description", description);
	}
}
