package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornAltaDocumentDTO</code> conté
 * el resultat de l'alta d'un document.
 *
 */
public class RetornAltaDocumentDTO extends RetornDTO {

	/**
	 * May be null. Read code before using it.
	 */
	private String documentID;

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}
}
