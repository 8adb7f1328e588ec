/*
 * Mutable bean for one signature. It holds the signature content as a stream plus its name, dates,
 * format, type and signer details. Every metadata value is a plain String with no parsing or
 * validation. The same class is used for signatures that are sent, in the signature lists of
 * AltaDocumentDTO and CheckInDocumentDTO, and for those received, in RetornDescarregaDocumentDTO.
 */
package cat.gencat.justicia.epexx.model.dto;

import java.io.InputStream;

/**
 * La classe <code>SignaturaDTO</code> conté
 * una signatura d'un document i les seves metadades.
 *
 */
public class SignaturaDTO {

	/**
	 * Only a reference is kept, so the stream is neither read nor closed here.
	 */
	private InputStream inputStream;
	/**
	 * In the example this is the document name plus .sig, and the client code reads it back
	 * through getListaSignatures.
	 */
	private String signatureName;
	/**
	 * Both dates are free-form strings, so any format must be produced by the caller.
	 */
	private String signatureDate;
	private String signatureExpirationDate;
	private String signatureFormat;
	private String signatureType;
	/**
	 * Signer name, identifier, organization and unit are stored as given.
	 */
	private String signerName;
	private String signerID;
	/**
	 * Creator identifier of the signature, separate from the signer fields.
	 */
	private String creatorID;
	private String signerOrganization;
	private String signerUnit;

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public String getSignatureName() {
		return signatureName;
	}

	public void setSignatureName(String signatureName) {
		this.signatureName = signatureName;
	}

	public String getSignatureDate() {
		return signatureDate;
	}

	public void setSignatureDate(String signatureDate) {
		this.signatureDate = signatureDate;
	}

	public String getSignatureExpirationDate() {
		return signatureExpirationDate;
	}

	public void setSignatureExpirationDate(String signatureExpirationDate) {
		this.signatureExpirationDate = signatureExpirationDate;
	}

	public String getSignatureFormat() {
		return signatureFormat;
	}

	public void setSignatureFormat(String signatureFormat) {
		this.signatureFormat = signatureFormat;
	}

	public String getSignatureType() {
		return signatureType;
	}

	public void setSignatureType(String signatureType) {
		this.signatureType = signatureType;
	}

	public String getSignerName() {
		return signerName;
	}

	public void setSignerName(String signerName) {
		this.signerName = signerName;
	}

	public String getSignerID() {
		return signerID;
	}

	public void setSignerID(String signerID) {
		this.signerID = signerID;
	}

	public String getCreatorID() {
		return creatorID;
	}

	public void setCreatorID(String creatorID) {
		this.creatorID = creatorID;
	}

	public String getSignerOrganization() {
		return signerOrganization;
	}

	public void setSignerOrganization(String signerOrganization) {
		this.signerOrganization = signerOrganization;
	}

	public String getSignerUnit() {
		return signerUnit;
	}

	public void setSignerUnit(String signerUnit) {
		this.signerUnit = signerUnit;
	}
}
