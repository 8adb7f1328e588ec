/*
 * Plain bean for unbinding one document from one folder. Unlike AssignaDocumentsExpedientDTO, it
 * takes a single documentID rather than a list, so several documents need one instance each.
 */
package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>DesassignaDocumentsExpedientDTO</code> conté
 * el document que es desassigna d'un expedient.
 *
 */
public class DesassignaDocumentsExpedientDTO {

	private String token;
	private String folderID;
	private String modifierID;
	private String documentID;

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

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}
}
