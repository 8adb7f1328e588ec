/*
 * Runs one pass against Aresta from the host application side. It builds a Spring context around
 * the client library, logs in with a user and a processed password, creates a folder and a
 * document, binds the document to the folder, and reads both back. It then calls login and the
 * synchronous document creation directly. The folderID from createFolder and the documentID from
 * createDocument feed every later request, so the calls must keep this order. The Retorn DTOs that
 * are printed inherit RetornDTO's toString, which shows the class name, code and description.
 */
import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.aresta.client.bc.ComunicacioArestaBC;
import cat.gencat.justicia.aresta.client.bc.DocumentsArestaBC;
import cat.gencat.justicia.aresta.client.bc.ExpedientsArestaBC;
import cat.gencat.justicia.aresta.server.ArestaServerStandIn;
import cat.gencat.justicia.epexx.ejb.EPEXXEJBStandIn;
import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.AltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.AssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.DescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornGetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.RetornLoginDTO;
import cat.gencat.justicia.epexx.model.dto.SignaturaDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.commons.io.IOUtils;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Fa la part de l'aplicació amfitriona: un context Spring que escaneja la llibreria, amb els stand-ins
 * de PropertiesConfiguration i de l'EJB EPEXX com a beans, i el stand-in del servidor Aresta.
 */
public class ArestaClientExample {

	/**
	 * Any failure in the context, the server or a call ends the run, and try-with-resources still
	 * closes both resources on the way out.
	 */
	public static void main(String[] args) throws Exception {
		// A trailing separator is appended to the temporary directory path, so a path such as
		// /tmp/aresta-shared123 becomes /tmp/aresta-shared123/. The property is set before the
		// context exists, so it is already present when beans are built during refresh.
		System.setProperty("sharedFolder", Files.createTempDirectory("aresta-shared") + File.separator);
		// Resources close in reverse order, the aresta server object first and then the Spring
		// context. The user and password given to the server are the same values placed in the
		// LoginDTO below.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
				ArestaServerStandIn aresta = new ArestaServerStandIn("usuari", "contrasenya")) {
			// Both classes are registered before scan and refresh, so they are in the context when
			// the scanned library components are created.
			context.registerBean(PropertiesConfiguration.class);
			context.registerBean(EPEXXEJBStandIn.class);
			context.scan("cat.gencat.justicia.aresta.client");
			// Refresh must come before getBean, because calling getBean on an
			// AnnotationConfigApplicationContext that has not been refreshed throws
			// IllegalStateException.
			context.refresh();
			ComunicacioArestaBC comunicacio = context.getBean(ComunicacioArestaBC.class);
			DocumentsArestaBC documents = context.getBean(DocumentsArestaBC.class);
			ExpedientsArestaBC expedients = context.getBean(ExpedientsArestaBC.class);

			LoginDTO login = new LoginDTO();
			// The URL is taken from the running server object, so every request goes to it.
			login.setUrl(aresta.getUrl());
			login.setUser("usuari");
			// The password field holds what getEncriptPwd returns for the plain password, not the
			// plain text.
			login.setPassword(comunicacio.getEncriptPwd("contrasenya"));

			AltaExpedientDTO altaExpedient = new AltaExpedientDTO();
			altaExpedient.setFolderNumber("EXP-2026-1");
			altaExpedient.setFolderYear(2026);
			altaExpedient.setFolderName("Expedient d'exemple");
			// The returned folderID is the key for the bind and getFolder requests below.
			RetornAltaExpedientDTO expedient = expedients.createFolder(login, altaExpedient);
			System.out.println("createFolder: " + expedient + " folderID=" + expedient.getFolderID());

			// The returned documentID is reused by bindDocument and getDocument.
			RetornAltaDocumentDTO document = documents.createDocument(login, altaDocument("informe.txt"));
			System.out.println("createDocument: " + document + " documentID=" + document.getDocumentID());

			AssignaDocumentsExpedientDTO assigna = new AssignaDocumentsExpedientDTO();
			assigna.setFolderID(expedient.getFolderID());
			// Collections.singletonList gives an immutable one-element list that replaces the
			// DTO's own list, so nothing may add to it afterwards.
			assigna.setDocumentsID(Collections.singletonList(document.getDocumentID()));
			System.out.println("bindDocument: " + expedients.bindDocument(login, assigna));

			GetFolderDTO getFolder = new GetFolderDTO();
			getFolder.setFolderID(expedient.getFolderID());
			// This runs after bindDocument, and the list of document IDs is printed exactly as
			// returned.
			RetornGetFolderDTO folder = expedients.getFolder(login, getFolder);
			System.out.println("getFolder: " + folder + " folderID=" + folder.getFolderID() + " documents="
					+ folder.getListDocumentsID());

			DescarregaDocumentDTO descarrega = new DescarregaDocumentDTO();
			descarrega.setDocumentID(document.getDocumentID());
			RetornDescarregaDocumentDTO descarregat = documents.getDocument(login, descarrega);
			// IOUtils.toString reads the stream to its end as UTF-8. get(0) takes the first
			// signature, so an empty list would throw IndexOutOfBoundsException and a null list a
			// NullPointerException.
			System.out.println("getDocument: " + descarregat + " " + descarregat.getDocumentName() + " = \""
					+ IOUtils.toString(descarregat.getInputStream(), StandardCharsets.UTF_8) + "\", signatura "
					+ descarregat.getListaSignatures().get(0).getSignatureName());

			RetornLoginDTO retornLogin = comunicacio.login(login);
			// Only whether a token came back is printed, not the token itself.
			System.out.println("login: " + retornLogin + " token rebut: " + (retornLogin.getToken() != null));
			// altaDocument builds new streams, so this call does not share the streams handed to
			// createDocument earlier.
			RetornAltaDocumentDTO directe = documents.createDocumentSincron(login, altaDocument("directe.txt"));
			System.out.println("createDocumentSincron: " + directe + " DocumentID=" + directe.getDocumentID());
		}
	}

	/**
	 * Builds a signed document with a one-entry signature list. The signature name is the document
	 * name plus .sig, so informe.txt gives informe.txt.sig. Both streams are created anew on each
	 * call.
	 */
	private static AltaDocumentDTO altaDocument(String nom) {
		AltaDocumentDTO altaDocument = new AltaDocumentDTO();
		altaDocument.setDocumentName(nom);
		altaDocument.setTitle("Document d'exemple");
		altaDocument.setSigned(true);
		altaDocument.setInputStream(new ByteArrayInputStream("Hola, Aresta!".getBytes(StandardCharsets.UTF_8)));
		SignaturaDTO signatura = new SignaturaDTO();
		signatura.setSignatureName(nom + ".sig");
		signatura.setInputStream(new ByteArrayInputStream("signatura".getBytes(StandardCharsets.UTF_8)));
		// Adds to the list that AltaDocumentDTO creates empty, so no setSignatures call is needed.
		altaDocument.getSignatures().add(signatura);
		return altaDocument;
	}
}
