/*
 * Contract for folder (expedient) operations: create, close and remove folders, bind and unbind
 * documents, and read a folder's document list. In the shown implementation, most operations build
 * the request JSON through ArestaDAO and record it through EpexxDAO. The exceptions are the
 * Sincron variants, which return ArestaDAO's result directly, and getFolder, which only queries
 * EpexxDAO. Callers always pass a LoginDTO, even where getFolder does not use it.
 */
package cat.gencat.justicia.aresta.client.bc;

import cat.gencat.justicia.epexx.model.dto.AltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.AssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.DesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornGetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.RetornTancamentExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.TancamentExpedientDTO;

public interface ExpedientsArestaBC {

	/**
	 * Alta d'expediet
	 * @param loginDTO
	 * @param altaExpedientDTO
	 * @return
	 */
	public RetornAltaExpedientDTO createFolder(
			LoginDTO loginDTO,
			AltaExpedientDTO altaExpedientDTO);

	/**
	 * Tancar un expedient
	 * @param loginDTO
	 * @param tancamentExpedientDTO
	 * @return
	 */
	public RetornTancamentExpedientDTO closeFolder(
			LoginDTO loginDTO,
			TancamentExpedientDTO tancamentExpedientDTO);
	
	/**
	 * Binds every listed document ID in turn and stops at the first KO, so a partial bind is
	 * possible.
	 */
	public RetornAssignaDocumentsExpedientDTO bindDocument(LoginDTO loginDTO,AssignaDocumentsExpedientDTO assignaDocumentsExpedientDTO);
	
	/**
	 * Unbinds a single document, named in the DTO, from one folder.
	 */
	public RetornDesassignaDocumentsExpedientDTO unbindDocument(
			LoginDTO loginDTO,
			DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO);
	
	/**
	 * Gives KO with a message for an unknown folder; otherwise gives the folder's document IDs.
	 */
	public RetornGetFolderDTO getFolder(LoginDTO loginDTO, GetFolderDTO getFolderDTO);
	
	public RetornBaixaLogicaExpedientDTO removeFolder(LoginDTO loginDTO,BaixaLogicaExpedientDTO baixaLogicaExpedientDTO);
	
	/**
	 * Sincron variants skip the request record and pass back the remote DAO's DTO unchanged.
	 */
	public RetornTancamentExpedientDTO closeFolderSincron(LoginDTO loginDTO, TancamentExpedientDTO tancamentExpedientDTO);
	
	public RetornDesassignaDocumentsExpedientDTO unbindDocumentSincron(LoginDTO loginDTO,DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO);
	
	
	
}
