/*
 * Contract for creating, downloading and removing documents, plus storing and reading raw file
 * bytes in a shared folder. The create and remove operations come in two forms: the plain one
 * records a request, and the Sincron variant acts directly through the remote DAO. Every operation
 * except the two file helpers takes the caller's LoginDTO.
 */
package cat.gencat.justicia.aresta.client.bc;

import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.DescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDescarregaDocumentDTO;

import java.io.IOException;

public interface DocumentsArestaBC {

	public RetornAltaDocumentDTO createDocument(
			LoginDTO loginDTO,
			AltaDocumentDTO createDocumentDTO);
	
	public RetornDescarregaDocumentDTO getDocument(
			LoginDTO loginDTO,
			DescarregaDocumentDTO descarregaDocumentDTO);
	
	public RetornBaixaLogicaDocumentDTO removeDocument(
			LoginDTO loginDTO,
			BaixaLogicaDocumentDTO removeDocumentDTO);
	
	/**
	 * Writes the bytes under the given name in the shared folder. createDocument calls it before
	 * recording its request.
	 */
	public void desaDocumenSharedFolder(byte [] fileBytes, String nombreArchivoDestino) throws IOException;
	
	/**
	 * Reads back a whole file from the shared folder. getDocument calls it for a document and its
	 * signature.
	 */
	public byte[] obtenirDocumentSharedFolder(String nomFitxer) throws IOException;
	
	public RetornAltaDocumentDTO createDocumentSincron(
			LoginDTO loginDTO,
			AltaDocumentDTO createDocumentDTO);
	
	public RetornBaixaLogicaDocumentDTO removeDocumentSincron(
			LoginDTO loginDTO,
			BaixaLogicaDocumentDTO removeDocumentDTO);
}
