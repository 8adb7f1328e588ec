/*
 * Plain bean naming the folder to read, with an optional token and reader identifier. None of them
 * is checked.
 */
package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>GetFolderDTO</code> conté
 * l'expedient que es consulta.
 *
 */
public class GetFolderDTO {

	private String token;
	private String folderID;
	private String readerID;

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

	public String getReaderID() {
		return readerID;
	}

	public void setReaderID(String readerID) {
		this.readerID = readerID;
	}
}
