package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>DescarregaDocumentDTO</code> conté
 * el document que es vol descarregar.
 *
 */
public class DescarregaDocumentDTO {

	/**
	 * Holds only the identifier and has no token field, unlike most request DTOs here.
	 */
	private String documentID;

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}
}
