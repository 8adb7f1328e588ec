/*
 * Runs the synchronous operations end to end over HTTP against an ArestaServerStandIn, started for
 * this class with user usuari and password secret. One login, carrying the hash of the right
 * password, is shared by all tests. Each test checks an OK path and then a repeated or unknown
 * request that must give KO. The login test also covers a wrong password, a wrong path and an
 * unreachable port.
 */
package cat.gencat.justicia.aresta.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cat.gencat.justicia.aresta.server.ArestaServerStandIn;
import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.DesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornLoginDTO;
import cat.gencat.justicia.epexx.model.dto.TancamentExpedientDTO;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DirectJobsTest extends ContextArestaTest {

	private static ArestaServerStandIn aresta;

	private static LoginDTO login;

	/**
	 * JUnit runs the base class's wire first, so comunicacio is ready when login hashes the
	 * password.
	 */
	@BeforeAll
	static void startAresta() throws IOException {
		aresta = new ArestaServerStandIn("usuari", "secret");
		login = login("secret");
	}

	@AfterAll
	static void stopAresta() {
		aresta.close();
	}

	private static LoginDTO login(String password) {
		LoginDTO loginDTO = new LoginDTO();
		loginDTO.setUrl(aresta.getUrl());
		loginDTO.setUser("usuari");
		// The DTO carries the hash, not the password; login with secret gets OK and any other
		// password KO, as the first test checks.
		loginDTO.setPassword(comunicacio.getEncriptPwd(password));
		return loginDTO;
	}

	private static String createDocument(String folderID) {
		return documents.createDocumentSincron(login, document("doc.txt", folderID, "doc", null)).getDocumentID();
	}

	@Test
	void loginGivesTokenOnlyForRightPassword() {
		RetornLoginDTO retorn = comunicacio.login(login);
		assertEquals("OK", retorn.getCode());
		assertFalse(retorn.getToken().isEmpty());

		RetornLoginDTO wrong = comunicacio.login(login("other"));
		assertEquals("KO", wrong.getCode());
		assertNull(wrong.getToken());

		LoginDTO wrongPath = login("secret");
		// An extra path segment makes the login URL miss, so the description carries the 404
		// status.
		wrongPath.setUrl(aresta.getUrl() + "/aresta");
		RetornLoginDTO notFound = comunicacio.login(wrongPath);
		assertEquals("KO", notFound.getCode());
		assertTrue(notFound.getDescription().contains("404"), notFound.getDescription());

		// Nothing listens on port 1, so the connection fails and login reports KO instead of
		// throwing.
		wrongPath.setUrl("http://127.0.0.1:1");
		assertEquals("KO", comunicacio.login(wrongPath).getCode());
	}

	@Test
	void createDocumentSincronSendsDocumentAndSignature() {
		// The non-ASCII character checks that the bytes come back unchanged through base64.
		AltaDocumentDTO altaDocument = document("directe.pdf", "EXP-ALTA", "%PDF directe \u00e0", "firma");
		altaDocument.setSigned(true);
		altaDocument.setInputRegistryID("E-1");
		altaDocument.setOperator("operador");
		// A second signature is borrowed from a throwaway document; only the first one is checked
		// on the server.
		altaDocument.getSignatures().add(document("segona.p7s", null, "", "segona").getSignatures().get(0));
		RetornAltaDocumentDTO retorn = documents.createDocumentSincron(login, altaDocument);
		assertEquals("OK", retorn.getCode());
		assertArrayEquals("%PDF directe \u00e0".getBytes(), aresta.getDocument(retorn.getDocumentID()));
		assertArrayEquals("firma".getBytes(), aresta.getSignature(retorn.getDocumentID(), "directe.pdf.sig"));

		// A rejected login must leave the number of stored documents unchanged.
		int stored = aresta.getNumDocuments();
		assertEquals("KO", documents.createDocumentSincron(login("other"), document("x", null, "x", null)).getCode());
		assertEquals(stored, aresta.getNumDocuments());

		// A document without a name gives INVALID, a code distinct from KO.
		assertEquals("INVALID", documents.createDocumentSincron(login, document(null, null, "x", null)).getCode());
	}

	@Test
	void removeDocumentSincronOnlyOnce() {
		BaixaLogicaDocumentDTO baixa = new BaixaLogicaDocumentDTO();
		baixa.setDocumentId(createDocument(null));
		assertEquals("OK", documents.removeDocumentSincron(login, baixa).getCode());
		assertNull(aresta.getDocument(baixa.getDocumentId()));
		// A second removal of the same document gives KO.
		assertEquals("KO", documents.removeDocumentSincron(login, baixa).getCode());
	}

	@Test
	void closeFolderSincronOnlyForKnownFolder() {
		// The folder becomes known to the server by creating a document bound to it.
		createDocument("EXP-TANCAMENT");
		TancamentExpedientDTO tancament = new TancamentExpedientDTO();
		tancament.setIdExpedient("EXP-TANCAMENT");
		assertEquals("OK", expedients.closeFolderSincron(login, tancament).getCode());
		tancament.setIdExpedient("EXP-999");
		assertEquals("KO", expedients.closeFolderSincron(login, tancament).getCode());
	}

	@Test
	void unbindDocumentSincronOnlyOnce() {
		DesassignaDocumentsExpedientDTO desassigna = new DesassignaDocumentsExpedientDTO();
		desassigna.setFolderID("EXP-DESVINCULACIO");
		desassigna.setDocumentID(createDocument("EXP-DESVINCULACIO"));
		assertEquals("OK", expedients.unbindDocumentSincron(login, desassigna).getCode());
		assertEquals("KO", expedients.unbindDocumentSincron(login, desassigna).getCode());
	}
}
