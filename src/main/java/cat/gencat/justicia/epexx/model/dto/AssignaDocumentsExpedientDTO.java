/*
 * Mutable bean naming one folder and the list of documents to bind to it, with an optional token
 * and modifier identifier.
 */
package cat.gencat.justicia.epexx.model.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * La classe <code>AssignaDocumentsExpedientDTO</code> conté
 * els documents que s'assignen a un expedient.
 *
 */
public class AssignaDocumentsExpedientDTO {

	private String token;
	private String folderID;
	private String modifierID;
	/**
	 * Starts empty, and setDocumentsID replaces the whole list, immutable lists included.
	 */
	private List<String> documentsID = new ArrayList<String>();

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getFolderID() {
		return folderID;
	}

	public void setFolderID(String folderID) {
		this.folderID = folderID;
	}

	public String getModifierID() {
		return modifierID;
	}

	public void setModifierID(String modifierID) {
		this.modifierID = modifierID;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<String> getDocumentsID() {
		return documentsID;
	}

	public void setDocumentsID(List<String> documentsID) {
		this.documentsID = documentsID;
	}
}
