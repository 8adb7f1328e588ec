/*
 * Plain bean holding a token, a document identifier and an owner identifier for reserving a
 * document. No field is validated.
 */
package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>CheckOutDocumentDTO</code> conté
 * el document que es reserva (check-out).
 *
 */
public class CheckOutDocumentDTO {

	private String token;
	private String documentID;
	private String ownerID;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDocumentID() {
		return documentID;
	}

	public void setDocumentID(String documentID) {
		this.documentID = documentID;
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}
}
