/*
 * Mutable bean holding the data for registering one folder. It carries a token, descriptive
 * strings, a year and a list of related folder identifiers. Nothing is validated, and only
 * relatedFolders has a non-null starting value.
 */
package cat.gencat.justicia.epexx.model.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * La classe <code>AltaExpedientDTO</code> conté
 * les dades d'un expedient que es dona d'alta.
 *
 */
public class AltaExpedientDTO {

	private String token;
	private String folderPattern;
	private String folderSetDescriptor;
	private String folderNumber;
	/**
	 * An Integer, so it stays null when unset, and unboxing it in that state throws
	 * NullPointerException.
	 */
	private Integer folderYear;
	private String folderName;
	private String creatorID;
	/**
	 * Kept as a free-form string, with no date parsing.
	 */
	private String creationDate;
	private String producerID;
	private String organCode;
	/**
	 * Starts as an empty ArrayList so identifiers can be added without a setter call.
	 */
	private List<String> relatedFolders = new ArrayList<String>();

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getFolderPattern() {
		return folderPattern;
	}

	public void setFolderPattern(String folderPattern) {
		this.folderPattern = folderPattern;
	}

	public String getFolderSetDescriptor() {
		return folderSetDescriptor;
	}

	public void setFolderSetDescriptor(String folderSetDescriptor) {
		this.folderSetDescriptor = folderSetDescriptor;
	}

	public String getFolderNumber() {
		return folderNumber;
	}

	public void setFolderNumber(String folderNumber) {
		this.folderNumber = folderNumber;
	}

	public Integer getFolderYear() {
		return folderYear;
	}

	public void setFolderYear(Integer folderYear) {
		this.folderYear = folderYear;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getCreatorID() {
		return creatorID;
	}

	public void setCreatorID(String creatorID) {
		this.creatorID = creatorID;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getProducerID() {
		return producerID;
	}

	public void setProducerID(String producerID) {
		this.producerID = producerID;
	}

	public String getOrganCode() {
		return organCode;
	}

	public void setOrganCode(String organCode) {
		this.organCode = organCode;
	}

	/**
	 * Returns the live list, so changes to it change this DTO.
	 */
	public List<String> getRelatedFolders() {
		return relatedFolders;
	}

	/**
	 * Replaces the list reference, and null is accepted.
	 */
	public void setRelatedFolders(List<String> relatedFolders) {
		this.relatedFolders = relatedFolders;
	}
}
