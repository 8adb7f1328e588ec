/*
 * Plain bean naming one folder to be removed. Its properties are folderId and removerId, with a
 * lower-case d, and no field is checked.
 */
package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>BaixaLogicaExpedientDTO</code> conté
 * l'expedient que es dona de baixa.
 *
 */
public class BaixaLogicaExpedientDTO {

	private String token;
	private String folderId;
	private String removerId;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getRemoverId() {
		return removerId;
	}

	public void setRemoverId(String removerId) {
		this.removerId = removerId;
	}
}
