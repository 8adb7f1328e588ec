/*
 * Checks the client's JSON building without a server. Password hashing must give stable and
 * distinct values. The DAO's request fragments must parse as JSON once base64 payloads are spliced
 * between them, as the streaming POST does. The streaming answer parser must print decoded content
 * and must fail when the declared encoded size does not match.
 */
package cat.gencat.justicia.aresta.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cat.gencat.justicia.aresta.client.bc.impl.ComunicacioArestaBCImpl;
import cat.gencat.justicia.aresta.client.dao.impl.ArestaDAOImpl;
import cat.gencat.justicia.aresta.client.utils.SampleStreamingJsonParserTest;
import cat.gencat.justicia.epexx.model.dto.CheckInDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.CheckOutDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.SignaturaDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

class ArestaJsonTest {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Built with new, outside any Spring context, since only its JSON builders are called.
	 */
	private final ArestaDAOImpl arestaDAO = new ArestaDAOImpl();

	@Test
	void encriptPwdIsStableAndDistinct() {
		ComunicacioArestaBCImpl comunicacio = new ComunicacioArestaBCImpl();
		// The same input gives the same value and another input a different one, and for secret
		// the value differs from the password itself.
		assertEquals(comunicacio.getEncriptPwd("secret"), comunicacio.getEncriptPwd("secret"));
		assertNotEquals(comunicacio.getEncriptPwd("secret"), comunicacio.getEncriptPwd("secret2"));
		assertNotEquals("secret", comunicacio.getEncriptPwd("secret"));
	}

	@Test
	void checkInBodyIsJsonWithAndWithoutSignature() throws Exception {
		CheckInDocumentDTO checkIn = new CheckInDocumentDTO();
		checkIn.setToken("T1");
		checkIn.setDocumentID("D1");
		// The quotes in the name check that the builder escapes values: the parsed name must equal
		// the raw one.
		checkIn.setDocumentName("informe \"final\".pdf");
		checkIn.setSigned(true);
		SignaturaDTO signatura = new SignaturaDTO();
		signatura.setSignatureName("firma.p7s");
		checkIn.getSignatures().add(signatura);

		// The parts are joined in the order the streaming executePost writes them: start, document
		// data, end, signature data, end of signatures; the two literals are the document and
		// signature data as base64 text.
		JsonNode body = MAPPER.readTree(arestaDAO.maKeJSONCheckInDocument(checkIn) + "ZG9j"
				+ arestaDAO.maKeJSONCheckInDocumentEnd(checkIn) + "c2ln"
				+ arestaDAO.maKeJSONCreateDocumentEndSignatura(checkIn.getSignatures()));
		assertEquals("T1", body.path("token").asText());
		assertEquals("CheckInDocument", body.path("request").asText());
		JsonNode document = body.path("requestData").path("document");
		assertEquals("D1", document.path("documentMetaData").path("documentID").asText());
		assertEquals("informe \"final\".pdf", document.path("documentMetaData").path("documentName").asText());
		assertTrue(document.path("documentMetaData").path("signed").asBoolean());
		assertEquals("ZG9j", document.path("documentData").asText());
		// With one signature, the data written after the document's end lands in that signature's
		// signatureData.
		JsonNode signature = body.path("requestData").path("signatures").path(0);
		assertEquals("firma.p7s", signature.path("signatureMetaData").path("signatureName").asText());
		assertEquals("c2ln", signature.path("signatureData").asText());

		SignaturaDTO segona = new SignaturaDTO();
		segona.setSignatureName("segona.p7s");
		checkIn.getSignatures().add(segona);
		body = MAPPER.readTree(arestaDAO.maKeJSONCheckInDocument(checkIn) + "ZG9j"
				+ arestaDAO.maKeJSONCheckInDocumentEnd(checkIn) + "c2ln"
				+ arestaDAO.maKeJSONCreateDocumentEndSignatura(checkIn.getSignatures()));
		JsonNode signatures = body.path("requestData").path("signatures");
		// With the list [firma.p7s, segona.p7s], the output lists segona.p7s first with empty data
		// and firma.p7s last with the streamed data, so only the first signature of the list gets
		// the data slot.
		assertEquals("segona.p7s", signatures.path(0).path("signatureMetaData").path("signatureName").asText());
		assertEquals("", signatures.path(0).path("signatureData").asText());
		assertEquals("firma.p7s", signatures.path(1).path("signatureMetaData").path("signatureName").asText());
		assertEquals("c2ln", signatures.path(1).path("signatureData").asText());

		// With no signatures, nothing is spliced after end and the body must still parse.
		checkIn.getSignatures().clear();
		body = MAPPER.readTree(arestaDAO.maKeJSONCheckInDocument(checkIn) + "ZG9j"
				+ arestaDAO.maKeJSONCheckInDocumentEnd(checkIn)
				+ arestaDAO.maKeJSONCreateDocumentEndSignatura(checkIn.getSignatures()));
		assertEquals("ZG9j", body.path("requestData").path("document").path("documentData").asText());
	}

	@Test
	void checkOutAndGetFolderBodiesAreJson() throws Exception {
		CheckOutDocumentDTO checkOut = new CheckOutDocumentDTO();
		checkOut.setToken("T2");
		checkOut.setDocumentID("D2");
		checkOut.setOwnerID("O2");
		// These are plain builders with no payload, so each result must parse on its own.
		JsonNode body = MAPPER.readTree(arestaDAO.maKeJSONCheckOutDocument(checkOut));
		assertEquals("CheckOutDocument", body.path("request").asText());
		assertEquals("D2", body.path("requestData").path("documentCheckOutData").path("documentID").asText());
		assertEquals("O2", body.path("requestData").path("documentCheckOutData").path("ownerID").asText());

		GetFolderDTO getFolder = new GetFolderDTO();
		getFolder.setToken("T3");
		getFolder.setFolderID("F3");
		getFolder.setReaderID("R3");
		body = MAPPER.readTree(arestaDAO.maKeJSONGetFolder(getFolder));
		assertEquals("GetFolder", body.path("request").asText());
		assertEquals("F3", body.path("requestData").path("getFolderData").path("folderID").asText());
		assertEquals("R3", body.path("requestData").path("getFolderData").path("readerID").asText());
	}

	@Test
	void streamingParserPrintsDecodedContent() throws Exception {
		// The declared encoded size, 8, equals the length of the DocumentData text, 8 characters.
		String answer = "{\"Code\": \"OK\", \"DocumentID\": \"d1\", \"DocumentDataEncodedSize\": 8, "
				+ "\"DocumentData\": \"aGVsbG8=\", \"SignerID\": \"s1\"}";
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures what the parser prints; the finally block puts the real System.out back so
		// later tests still print.
		System.setOut(new PrintStream(printed, true));
		try {
			new SampleStreamingJsonParserTest().parse(new ByteArrayInputStream(answer.getBytes()));
			// Declaring 4 for 8 characters of data must make the parse throw.
			assertThrows(Exception.class, () -> new SampleStreamingJsonParserTest()
					.parse(new ByteArrayInputStream(answer.replace(": 8,", ": 4,").getBytes())));
		} finally {
			System.setOut(out);
		}
		// The captured output is passed as the message so that a failure shows what was printed.
		assertTrue(printed.toString().contains("Content of \"d1\": \"hello\""), printed.toString());
		assertTrue(printed.toString().contains("SignerID: \"s1\""), printed.toString());
	}
}
