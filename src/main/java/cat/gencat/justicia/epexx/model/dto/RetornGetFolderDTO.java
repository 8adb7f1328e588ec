package cat.gencat.justicia.epexx.model.dto;

import java.util.List;

/**
 * La classe <code>RetornGetFolderDTO</code> conté
 * l'expedient consultat i els identificadors dels seus documents.
 *
 */
public class RetornGetFolderDTO extends RetornDTO {

	private String folderID;
	/**
	 * Starts null, not empty. Callers must handle null before iterating.
	 */
	private List<String> listDocumentsID;

	public String getFolderID() {
		return folderID;
	}

	public void setFolderID(String folderID) {
		this.folderID = folderID;
	}

	public List<String> getListDocumentsID() {
		return listDocumentsID;
	}

	public void setListDocumentsID(List<String> listDocumentsID) {
		this.listDocumentsID = listDocumentsID;
	}
}
