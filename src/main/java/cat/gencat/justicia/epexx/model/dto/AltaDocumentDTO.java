/*
 * Mutable bean carrying everything needed to register one document. It holds the content stream, a
 * list of signatures, the signed flag and a long set of metadata strings. Every date is kept as a
 * plain String, and no setter checks format, range or null. The signatures list starts as an empty
 * ArrayList, so callers can add to it straight away, while the other fields stay null until set.
 */
package cat.gencat.justicia.epexx.model.dto;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * La classe <code>AltaDocumentDTO</code> conté
 * les dades i les metadades d'un document que es dona d'alta.
 *
 */
public class AltaDocumentDTO {

	/**
	 * Session token. The client example never sets it on this DTO.
	 */
	private String token;
	/**
	 * Only a reference to the caller's stream is kept. This class neither reads nor closes it.
	 */
	private InputStream inputStream;
	/**
	 * Starts empty rather than null, so getSignatures().add(...) works on a new instance.
	 */
	private List<SignaturaDTO> signatures = new ArrayList<SignaturaDTO>();
	/**
	 * A Boolean, so it has three states: true, false and unset (null).
	 */
	private Boolean signed;
	private String documentDescriptor;
	private String documentTypeCode;
	private String title;
	private String origin;
	/**
	 * The property name is document_documentMetaData_creatorID, underscores included, and the
	 * getter and setter use the same form.
	 */
	private String document_documentMetaData_creatorID;
	private String documentName;
	/**
	 * Folder identifier as a string, with no link to any folder checked here.
	 */
	private String bindingFolderID;
	private String producerID;
	private String trueCopy;
	private String documentPattern;
	private String departmentUnitID;
	/**
	 * The date fields below are free-form strings, and any format the server expects must be
	 * produced by the caller.
	 */
	private String inceptionDate;
	private String expirationDate;
	private String startDate;
	private String endingDate;
	private String description;
	private String documentStatus;
	private String languageID;
	/**
	 * Registry identifiers and dates, stored as given.
	 */
	private String inputRegistryID;
	private String inputRegistryDate;
	private String outputRegistryID;
	private String outputRegistryDate;
	/**
	 * Scanning details, all plain strings with no validation.
	 */
	private String originalSource;
	private String resolution;
	private String scanningDate;
	private String operator;
	private String collateUser;
	private String compression;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Returns the same stream object that was set, so a reader that consumes it leaves nothing for
	 * a second reader.
	 */
	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes this DTO.
	 */
	public List<SignaturaDTO> getSignatures() {
		return signatures;
	}

	/**
	 * Replaces the list reference. Passing null makes getSignatures return null, and a later add
	 * would then throw NullPointerException.
	 */
	public void setSignatures(List<SignaturaDTO> signatures) {
		this.signatures = signatures;
	}

	/**
	 * Returns the wrapper, so unboxing it when it was never set throws NullPointerException.
	 */
	public Boolean getSigned() {
		return signed;
	}

	public void setSigned(Boolean signed) {
		this.signed = signed;
	}

	public String getDocumentDescriptor() {
		return documentDescriptor;
	}

	public void setDocumentDescriptor(String documentDescriptor) {
		this.documentDescriptor = documentDescriptor;
	}

	public String getDocumentTypeCode() {
		return documentTypeCode;
	}

	public void setDocumentTypeCode(String documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDocument_documentMetaData_creatorID() {
		return document_documentMetaData_creatorID;
	}

	/**
	 * Stores the value under the underscored property name and nothing else.
	 */
	public void setDocument_documentMetaData_creatorID(String document_documentMetaData_creatorID) {
		this.document_documentMetaData_creatorID = document_documentMetaData_creatorID;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getBindingFolderID() {
		return bindingFolderID;
	}

	public void setBindingFolderID(String bindingFolderID) {
		this.bindingFolderID = bindingFolderID;
	}

	public String getProducerID() {
		return producerID;
	}

	public void setProducerID(String producerID) {
		this.producerID = producerID;
	}

	public String getTrueCopy() {
		return trueCopy;
	}

	public void setTrueCopy(String trueCopy) {
		this.trueCopy = trueCopy;
	}

	public String getDocumentPattern() {
		return documentPattern;
	}

	public void setDocumentPattern(String documentPattern) {
		this.documentPattern = documentPattern;
	}

	public String getDepartmentUnitID() {
		return departmentUnitID;
	}

	public void setDepartmentUnitID(String departmentUnitID) {
		this.departmentUnitID = departmentUnitID;
	}

	public String getInceptionDate() {
		return inceptionDate;
	}

	public void setInceptionDate(String inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndingDate() {
		return endingDate;
	}

	public void setEndingDate(String endingDate) {
		this.endingDate = endingDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDocumentStatus() {
		return documentStatus;
	}

	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}

	public String getLanguageID() {
		return languageID;
	}

	public void setLanguageID(String languageID) {
		this.languageID = languageID;
	}

	public String getInputRegistryID() {
		return inputRegistryID;
	}

	public void setInputRegistryID(String inputRegistryID) {
		this.inputRegistryID = inputRegistryID;
	}

	public String getInputRegistryDate() {
		return inputRegistryDate;
	}

	public void setInputRegistryDate(String inputRegistryDate) {
		this.inputRegistryDate = inputRegistryDate;
	}

	public String getOutputRegistryID() {
		return outputRegistryID;
	}

	public void setOutputRegistryID(String outputRegistryID) {
		this.outputRegistryID = outputRegistryID;
	}

	public String getOutputRegistryDate() {
		return outputRegistryDate;
	}

	public void setOutputRegistryDate(String outputRegistryDate) {
		this.outputRegistryDate = outputRegistryDate;
	}

	public String getOriginalSource() {
		return originalSource;
	}

	public void setOriginalSource(String originalSource) {
		this.originalSource = originalSource;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getScanningDate() {
		return scanningDate;
	}

	public void setScanningDate(String scanningDate) {
		this.scanningDate = scanningDate;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getCollateUser() {
		return collateUser;
	}

	public void setCollateUser(String collateUser) {
		this.collateUser = collateUser;
	}

	public String getCompression() {
		return compression;
	}

	public void setCompression(String compression) {
		this.compression = compression;
	}
}
