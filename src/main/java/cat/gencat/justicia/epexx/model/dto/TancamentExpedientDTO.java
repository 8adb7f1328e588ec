/*
 * Carries the data for closing a case file: the session token, the ID of the case file to close,
 * and the closer and ending date as plain strings. The getters and setters do no checks, so unset
 * fields stay null.
 */
package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>TancamentExpedientDTO</code> conté
 * l'expedient que es tanca.
 *
 */
public class TancamentExpedientDTO {

	private String token;
	private String idExpedient;
	private String closerID;
	private String endingDate;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getIdExpedient() {
		return idExpedient;
	}

	public void setIdExpedient(String idExpedient) {
		this.idExpedient = idExpedient;
	}

	public String getCloserID() {
		return closerID;
	}

	public void setCloserID(String closerID) {
		this.closerID = closerID;
	}

	public String getEndingDate() {
		return endingDate;
	}

	public void setEndingDate(String endingDate) {
		this.endingDate = endingDate;
	}
}
