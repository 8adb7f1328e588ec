/*
 * Base class that builds one Spring context per test class. It points the sharedFolder system
 * property at a temporary folder, registers PropertiesConfiguration and EPEXXEJBStandIn, and scans
 * the client package. It then hands the three business components to subclasses through static
 * fields, and its document helper builds an upload DTO from strings.
 */
package cat.gencat.justicia.aresta.client;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.aresta.client.bc.ComunicacioArestaBC;
import cat.gencat.justicia.aresta.client.bc.DocumentsArestaBC;
import cat.gencat.justicia.aresta.client.bc.ExpedientsArestaBC;
import cat.gencat.justicia.epexx.ejb.EPEXXEJBStandIn;
import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.SignaturaDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Wires the library as a host does (and as the example does): a Spring context scanning the client
 * package, with the PropertiesConfiguration and EPEXX stand-ins as beans.
 */
abstract class ContextArestaTest {

	@TempDir
	static Path sharedFolder;

	static AnnotationConfigApplicationContext context;

	static ComunicacioArestaBC comunicacio;

	static DocumentsArestaBC documents;

	static ExpedientsArestaBC expedients;

	/**
	 * No URL, user or password is set; the queued operations in QueuedJobsTest succeed with it as
	 * is.
	 */
	static final LoginDTO LOGIN = new LoginDTO();

	@BeforeAll
	static void wire() {
		// The value ends with a separator; QueuedJobsTest shows that without it, saving to the
		// shared folder fails.
		System.setProperty("sharedFolder", sharedFolder + File.separator);
		context = new AnnotationConfigApplicationContext();
		context.registerBean(PropertiesConfiguration.class);
		context.registerBean(EPEXXEJBStandIn.class);
		context.scan("cat.gencat.justicia.aresta.client");
		// Beans become available only after refresh, so registration and scanning must come first.
		context.refresh();
		comunicacio = context.getBean(ComunicacioArestaBC.class);
		documents = context.getBean(DocumentsArestaBC.class);
		expedients = context.getBean(ExpedientsArestaBC.class);
	}

	@AfterAll
	static void close() {
		context.close();
	}

	/** A document with the given content and, when signature is not null, one signature. */
	static AltaDocumentDTO document(String name, String folderID, String content, String signature) {
		AltaDocumentDTO altaDocument = new AltaDocumentDTO();
		altaDocument.setDocumentName(name);
		altaDocument.setBindingFolderID(folderID);
		// A ByteArrayInputStream is empty once read, so each DTO serves one upload.
		altaDocument.setInputStream(new ByteArrayInputStream(content.getBytes()));
		if (signature != null) {
			SignaturaDTO signatura = new SignaturaDTO();
			signatura.setSignatureName(name + ".sig");
			signatura.setInputStream(new ByteArrayInputStream(signature.getBytes()));
			altaDocument.getSignatures().add(signatura);
		}
		return altaDocument;
	}
}
