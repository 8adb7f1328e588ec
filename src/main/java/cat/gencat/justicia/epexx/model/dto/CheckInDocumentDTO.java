/*
 * Mutable bean for returning a document: its identifier, name, owner, signed flag and signatures.
 * The signatures list starts empty, while the other fields stay null until set.
 */
package cat.gencat.justicia.epexx.model.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * La classe <code>CheckInDocumentDTO</code> conté
 * el document que es torna a desar (check-in).
 *
 */
public class CheckInDocumentDTO {

	private String token;
	private String documentID;
	private String documentName;
	private String ownerID;
	/**
	 * A Boolean with three states, so a null value unboxed to boolean throws NullPointerException.
	 */
	private Boolean signed;
	/**
	 * Starts as an empty ArrayList, so signatures can be added without calling the setter.
	 */
	private List<SignaturaDTO> signatures = new ArrayList<SignaturaDTO>();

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

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}

	public Boolean getSigned() {
		return signed;
	}

	public void setSigned(Boolean signed) {
		this.signed = signed;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<SignaturaDTO> getSignatures() {
		return signatures;
	}

	public void setSignatures(List<SignaturaDTO> signatures) {
		this.signatures = signatures;
	}
}
