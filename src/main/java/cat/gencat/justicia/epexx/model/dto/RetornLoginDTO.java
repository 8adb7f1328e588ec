package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornLoginDTO</code> conté
 * el resultat del login, amb el token de sessió.
 *
 */
public class RetornLoginDTO extends RetornDTO {

	/**
	 * Stays null unless set. The example checks only that it is non-null.
	 */
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
