/*
 * Covers the queued operations, which take the empty LOGIN and start no server. Documents are
 * written into the shared folder with a .sig file for each signature. Folders, binding, download
 * and removal are checked through each other's results. Helpers build the DTOs for one call each
 * and return the ID or code. sharedFolderKeepsFilesInsideIt also launches this class's main in a
 * second JVM to read a saved file through a freshly wired context.
 */
package cat.gencat.justicia.aresta.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cat.gencat.justicia.epexx.model.dto.AltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.AssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.DesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.DescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornGetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.TancamentExpedientDTO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class QueuedJobsTest extends ContextArestaTest {

	/**
	 * Every call uses the same number and year, yet bindDocumentStopsAtFirstKO shows that two
	 * calls give two distinct folders.
	 */
	private static String createFolder() {
		AltaExpedientDTO altaExpedient = new AltaExpedientDTO();
		altaExpedient.setFolderNumber("EXP-1");
		altaExpedient.setFolderYear(2026);
		return expedients.createFolder(LOGIN, altaExpedient).getFolderID();
	}

	private static String createDocument(String name, String folderID) {
		// The content is "content of " followed by the name, with one signature whose content is
		// "signature".
		return documents.createDocument(LOGIN, document(name, folderID, "content of " + name, "signature"))
				.getDocumentID();
	}

	private static RetornDescarregaDocumentDTO getDocument(String documentID) {
		DescarregaDocumentDTO descarrega = new DescarregaDocumentDTO();
		descarrega.setDocumentID(documentID);
		return documents.getDocument(LOGIN, descarrega);
	}

	private static RetornGetFolderDTO getFolder(String folderID) {
		GetFolderDTO getFolder = new GetFolderDTO();
		getFolder.setFolderID(folderID);
		return expedients.getFolder(LOGIN, getFolder);
	}

	private static String bind(String folderID, String... documentsID) {
		AssignaDocumentsExpedientDTO assigna = new AssignaDocumentsExpedientDTO();
		assigna.setFolderID(folderID);
		assigna.setDocumentsID(Arrays.asList(documentsID));
		return expedients.bindDocument(LOGIN, assigna).getCode();
	}

	private static String unbind(String folderID, String documentID) {
		DesassignaDocumentsExpedientDTO desassigna = new DesassignaDocumentsExpedientDTO();
		desassigna.setFolderID(folderID);
		desassigna.setDocumentID(documentID);
		return expedients.unbindDocument(LOGIN, desassigna).getCode();
	}

	@Test
	void createDocumentStoresFilesAndQueuesRequest() throws IOException {
		String folderID = createFolder();
		RetornAltaDocumentDTO retorn = documents.createDocument(LOGIN, document("created.txt", folderID, "doc", "sig"));
		assertEquals("OK", retorn.getCode());
		assertNotNull(retorn.getDocumentID());
		// The document and its signature land in the shared folder under the name and under the
		// name plus .sig.
		assertEquals("doc", Files.readString(sharedFolder.resolve("created.txt")));
		assertEquals("sig", Files.readString(sharedFolder.resolve("created.txt.sig")));
		// Creating with a folder ID binds the document to that folder.
		assertEquals(List.of(retorn.getDocumentID()), getFolder(folderID).getListDocumentsID());

		assertEquals("KO", documents.createDocument(LOGIN, document("orphan.txt", "EXP-999", "x", null)).getCode());
	}

	@Test
	void getDocumentReturnsContentAndSignature() throws IOException {
		RetornDescarregaDocumentDTO retorn = getDocument(createDocument("downloaded.txt", null));
		assertEquals("OK", retorn.getCode());
		assertEquals("downloaded.txt", retorn.getDocumentName());
		// 25 is the length of "content of downloaded.txt": 11 characters of prefix plus 14 of
		// name.
		assertEquals(25, retorn.getDocumentDataSize());
		assertArrayEquals("content of downloaded.txt".getBytes(), retorn.getInputStream().readAllBytes());
		assertEquals("downloaded.txt.sig", retorn.getListaSignatures().get(0).getSignatureName());
		assertArrayEquals("signature".getBytes(), retorn.getListaSignatures().get(0).getInputStream().readAllBytes());

		String unsigned = documents.createDocument(LOGIN, document("unsigned.txt", null, "x", null)).getDocumentID();
		// Without a signature the list is null, not empty.
		assertNull(getDocument(unsigned).getListaSignatures());

		RetornDescarregaDocumentDTO unknown = getDocument("DOC-999");
		assertEquals("KO", unknown.getCode());
		assertEquals("No existeix el document", unknown.getDescription());
	}

	@Test
	void removeDocumentThenItIsGone() {
		BaixaLogicaDocumentDTO baixa = new BaixaLogicaDocumentDTO();
		baixa.setDocumentId(createDocument("removed.txt", null));
		assertEquals("OK", documents.removeDocument(LOGIN, baixa).getCode());
		// A removed document can no longer be downloaded, and removing it again gives KO.
		assertEquals("KO", getDocument(baixa.getDocumentId()).getCode());
		assertEquals("KO", documents.removeDocument(LOGIN, baixa).getCode());
	}

	/** Run by sharedFolderKeepsFilesInsideIt in a JVM of its own: reads args[1] from the shared folder args[0]. */
	public static void main(String[] args) throws IOException {
		// wire sets the property from this path before building the context; any exception ends
		// main with a non-zero exit code, which the caller checks.
		sharedFolder = Path.of(args[0]);
		wire();
		documents.obtenirDocumentSharedFolder(args[1]);
		close();
	}

	@Test
	void sharedFolderKeepsFilesInsideIt() throws Exception {
		documents.desaDocumenSharedFolder("shared".getBytes(), "shared.txt");
		assertArrayEquals("shared".getBytes(), documents.obtenirDocumentSharedFolder("shared.txt"));
		// A name that climbs out with .. is rejected for both writing and reading.
		assertThrows(IOException.class, () -> documents.desaDocumenSharedFolder("x".getBytes(), "../shared.txt"));
		assertThrows(IOException.class, () -> documents.obtenirDocumentSharedFolder("../shared.txt"));

		// Uses the same java binary and class path as this run; inheritIO shows the child's output
		// in this one.
		Process java = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp",
				System.getProperty("java.class.path"), QueuedJobsTest.class.getName(), sharedFolder.toString(),
				"shared.txt").inheritIO().start();
		// Exit 0 means a second process, with its own context, read the file.
		assertEquals(0, java.waitFor());
		assertTrue(Files.exists(sharedFolder.resolve("shared.txt")));

		// Without the trailing separator, saving throws; the finally block restores the value for
		// the tests that follow.
		System.setProperty("sharedFolder", sharedFolder.toString());
		try {
			assertThrows(IOException.class, () -> documents.desaDocumenSharedFolder("x".getBytes(), "shared.txt"));
		} finally {
			System.setProperty("sharedFolder", sharedFolder + File.separator);
		}
		// Nor does a file appear beside the folder under the joined name.
		assertFalse(Files.exists(Path.of(sharedFolder + "shared.txt")));
	}

	@Test
	void createFolderGivesNewFolder() {
		String folderID = createFolder();
		assertNotNull(folderID);
		RetornGetFolderDTO retorn = getFolder(folderID);
		// getFolder echoes the ID it was asked for.
		assertEquals("OK", retorn.getCode());
		assertEquals(folderID, retorn.getFolderID());
	}

	@Test
	void closeFolderOnlyForKnownFolder() {
		TancamentExpedientDTO tancament = new TancamentExpedientDTO();
		tancament.setIdExpedient(createFolder());
		assertEquals("OK", expedients.closeFolder(LOGIN, tancament).getCode());
		tancament.setIdExpedient("EXP-999");
		assertEquals("KO", expedients.closeFolder(LOGIN, tancament).getCode());
	}

	@Test
	void bindDocumentStopsAtFirstKO() {
		String folderID = createFolder();
		String first = createDocument("first.txt", null);
		String second = createDocument("second.txt", null);
		assertEquals("OK", bind(folderID, first, second));
		// Documents are listed in the order they were bound.
		assertEquals(List.of(first, second), getFolder(folderID).getListDocumentsID());

		String other = createFolder();
		String third = createDocument("third.txt", null);
		// DOC-999 fails, so first stays bound and third is never bound: binding stops at the first
		// KO without undoing earlier steps.
		assertEquals("KO", bind(other, first, "DOC-999", third));
		assertEquals(List.of(first), getFolder(other).getListDocumentsID());
	}

	@Test
	void unbindDocumentRemovesItFromFolder() {
		String folderID = createFolder();
		String kept = createDocument("kept.txt", folderID);
		String unbound = createDocument("unbound.txt", folderID);
		assertEquals("OK", unbind(folderID, unbound));
		assertEquals(List.of(kept), getFolder(folderID).getListDocumentsID());
		// Unbinding the same document twice gives KO the second time.
		assertEquals("KO", unbind(folderID, unbound));
	}

	@Test
	void getFolderListsBoundDocuments() {
		String folderID = createFolder();
		String documentID = createDocument("listed.txt", null);
		bind(folderID, documentID);
		assertEquals(List.of(documentID), getFolder(folderID).getListDocumentsID());

		RetornGetFolderDTO unknown = getFolder("EXP-999");
		assertEquals("KO", unknown.getCode());
		// An unknown folder gives KO with this description.
		assertEquals("No existeix l'expedient", unknown.getDescription());
	}

	@Test
	void removeFolderThenItIsGone() {
		BaixaLogicaExpedientDTO baixa = new BaixaLogicaExpedientDTO();
		baixa.setFolderId(createFolder());
		assertEquals("OK", expedients.removeFolder(LOGIN, baixa).getCode());
		assertEquals("KO", getFolder(baixa.getFolderId()).getCode());
		// A removed folder can't be read or removed again.
		assertEquals("KO", expedients.removeFolder(LOGIN, baixa).getCode());
	}
}
