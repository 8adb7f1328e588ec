package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornAltaExpedientDTO</code> conté
 * el resultat de l'alta d'un expedient.
 *
 */
public class RetornAltaExpedientDTO extends RetornDTO {

	/**
	 * May be null. Read code before using it.
	 */
	private String folderID;

	public String getFolderID() {
		return folderID;
	}

	public void setFolderID(String folderID) {
		this.folderID = folderID;
	}
}
