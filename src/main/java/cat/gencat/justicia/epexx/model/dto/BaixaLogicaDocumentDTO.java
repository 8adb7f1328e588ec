/*
 * Plain bean naming one document to be removed. Its properties are documentId and removeId, with a
 * lower-case d, and no field is checked.
 */
package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>BaixaLogicaDocumentDTO</code> conté
 * el document que es dona de baixa.
 *
 */
public class BaixaLogicaDocumentDTO {

	private String token;
	private String documentId;
	private String removeId;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getRemoveId() {
		return removeId;
	}

	public void setRemoveId(String removeId) {
		this.removeId = removeId;
	}
}
