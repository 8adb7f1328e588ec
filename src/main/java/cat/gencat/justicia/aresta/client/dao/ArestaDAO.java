/*
 * Declares document and folder operations in three groups. The operations that take a LoginDTO for
 * the acting user return a String. The maKeJSON methods take only the request DTO and return a
 * String. The Sincron methods take the same arguments as their String counterparts but return a
 * typed Retorn DTO.
 */
package cat.gencat.justicia.aresta.client.dao;

import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.AltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.AssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.CheckInDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.CheckOutDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.DesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornTancamentExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.TancamentExpedientDTO;

/**
 * La classe <code>ArestaDAO</code> defineix
 * operacions genèriques de gestió de documents i expedients.
 *
 */
public interface ArestaDAO {
	
	/**
    *
    * Fa la crida al servei de creació de document.
    *
    * @param login informació de l'usuari que fa l'acció
    * @param altaDocument informació del document que es vol donar d'alta
    * @return objecte de retorn
    */
    
    public String createDocument(LoginDTO login, AltaDocumentDTO altaDocument);
    
    /**
     * Takes the same two arguments as removeDocumentSincron and differs from it only in returning
     * a String instead of a RetornBaixaLogicaDocumentDTO.
     */
    public String removeDocument(LoginDTO login, BaixaLogicaDocumentDTO baixaDocument);
    
    public String createFolder(LoginDTO login, AltaExpedientDTO altaExpedient);
    
    public String closeFolder(LoginDTO login, TancamentExpedientDTO tancamentExpedient);
    
    /**
     * Only the bind methods take the document identifier as a separate uuidDocument argument next
     * to the DTO, and maKeJSONBindFolder takes the same pair.
     */
    public String bindDocument(LoginDTO login, AssignaDocumentsExpedientDTO assignaDocuments, String uuidDocument);
    
    public String unbindDocument(LoginDTO login, DesassignaDocumentsExpedientDTO desassignaDocuments);
    
    public String removeFolder(LoginDTO login, BaixaLogicaExpedientDTO baixaExpedient);
    
    /**
     * Two Strings, a Start and an End, are built from the same AltaDocumentDTO. Nothing here
     * states how callers combine them.
     */
    public String maKeJSONCreateDocumentStart(AltaDocumentDTO altaDocument);	
    
    public String maKeJSONCreateDocumentEnd(AltaDocumentDTO altaDocument);	
    
    /**
     * CheckIn, CheckOut and GetFolder DTOs appear only in these builder methods, with no matching
     * login-taking operation declared here.
     */
    public String maKeJSONCheckInDocument(CheckInDocumentDTO checkIn);
    
    public String maKeJSONCheckOutDocument(CheckOutDocumentDTO checkOut);
    
    public String maKeJSONRemoveDocument(BaixaLogicaDocumentDTO baixaDocument);
    
    public String maKeJSONCreateFolder(AltaExpedientDTO altaExpedient);
    
    public String maKeJSONCloseFolder(TancamentExpedientDTO tancamentExpedient);
    
    public String maKeJSONBindFolder(AssignaDocumentsExpedientDTO assignaDocuments, String uuidDocument);
    
    public String maKeJSONUnbindFolder(DesassignaDocumentsExpedientDTO desassignaDocuments);
    
    public String maKeJSONCheckInDocumentEnd(CheckInDocumentDTO checkIn);
    
    public String maKeJSONGetFolder(GetFolderDTO getFolder);
    
    public String maKeJSONRemoveFolder(BaixaLogicaExpedientDTO baixaExpedient);
    
    /**
     * Sincron forms exist only for create, remove, unbind and close, so createFolder, bindDocument
     * and removeFolder have none.
     */
    public RetornAltaDocumentDTO createDocumentSincron(LoginDTO login, AltaDocumentDTO altaDocument);
    
    public RetornBaixaLogicaDocumentDTO removeDocumentSincron(LoginDTO login, BaixaLogicaDocumentDTO baixaDocument);
    
    public RetornDesassignaDocumentsExpedientDTO unbindDocumentSincron(LoginDTO login, DesassignaDocumentsExpedientDTO desassignaDocuments);
    
    public RetornTancamentExpedientDTO closeFolderSincron(LoginDTO login, TancamentExpedientDTO tancamentExpedient);

}
