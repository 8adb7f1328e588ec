/*
 * Maps each constant to the exact JSON key used in requests to Aresta, and getValue returns that
 * key. The constant names are upper case without separators, while the keys keep their camel case:
 * DOCUMENTMETADATA stands for documentMetaData.
 */
package cat.gencat.justicia.epexx.enums;

/**
 * La classe <code>EArestaRequestFields</code> defineix
 * els noms dels camps del JSON de les peticions a Aresta.
 *
 */
public enum EArestaRequestFields {

	/**
	 * Keys for the credentials and the session token.
	 */
	USER("user"),
	PASSWORD("password"),
	TOKEN("token"),
	/**
	 * Keys for the request name and its payload.
	 */
	REQUEST("request"),
	REQUESTDATA("requestData"),
	DOCUMENT("document"),
	DOCUMENTMETADATA("documentMetaData"),
	DOCUMENTDESCRIPTOR("documentDescriptor"),
	DOCUMENTTYPECODE("documentTypeCode"),
	TITLE("title"),
	ORIGIN("origin"),
	CREATORID("creatorID"),
	DOCUMENTNAME("documentName"),
	BINDINGFOLDERID("bindingFolderID"),
	PRODUCERID("producerID"),
	TRUECOPY("trueCopy"),
	DOCUMENTPATTERN("documentPattern"),
	DEPARTMENTUNITID("departmentUnitID"),
	INCEPTIONDATE("inceptionDate"),
	EXPIRATIONDATE("expirationDate"),
	STARTDATE("startDate"),
	ENDINGDATE("endingDate"),
	DESCRIPTION("description"),
	DOCUMENTSTATUS("documentStatus"),
	LANGUAGEID("languageID"),
	SIGNED("signed"),
	/**
	 * Keys named for registry entry and exit metadata.
	 */
	DOCUMENTREGISTRYMETADATA("documentRegistryMetaData"),
	INPUTREGISTRYID("inputRegistryID"),
	INPUTREGISTRYDATE("inputRegistryDate"),
	OUTPUTREGISTRYID("outputRegistryID"),
	OUTPUTREGISTRYDATE("outputRegistryDate"),
	/**
	 * Keys named for scanning metadata.
	 */
	DOCUMENTSCANNERMETADATA("documentScannerMetaData"),
	ORIGINALSOURCE("originalSource"),
	RESOLUTION("resolution"),
	SCANNINGDATE("scanningDate"),
	OPERATOR("operator"),
	COLLATEUSER("collateUser"),
	COMPRESSION("compression"),
	DOCUMENTDATA("documentData"),
	/**
	 * Keys for signatures and their metadata. SIGNATUREEXPERIRATIONDATE is spelled this way, but
	 * its key is signatureExpirationDate.
	 */
	SIGNATURES("signatures"),
	SIGNATUREMETADATA("signatureMetaData"),
	SIGNATURENAME("signatureName"),
	SIGNATUREDATE("signatureDate"),
	SIGNATUREEXPERIRATIONDATE("signatureExpirationDate"),
	SIGNATUREFORMAT("signatureFormat"),
	SIGNATURETYPE("signatureType"),
	SIGNERNAME("signerName"),
	SIGNERID("signerID"),
	SIGNERORGANIZATION("signerOrganization"),
	SIGNERUNIT("signerUnit"),
	SIGNATUREDATA("signatureData"),
	/**
	 * Keys for identifiers and data blocks used by check-out, removal and the folder operations.
	 */
	DOCUMENTID("documentID"),
	OWNERID("ownerID"),
	DOCUMENTCHECKOUTDATA("documentCheckOutData"),
	DOCUMENTREMOVEDATA("documentRemoveData"),
	REMOVERID("removerID"),
	/**
	 * Keys for folder creation, closing, binding and reading.
	 */
	FOLDER("folder"),
	FOLDERPATTERN("folderPattern"),
	FOLDERSETDESCRIPTOR("folderSetDescriptor"),
	FOLDERNUMBER("folderNumber"),
	FOLDERYEAR("folderYear"),
	FOLDERNAME("folderName"),
	CREATIONDATE("creationDate"),
	ORGANCODE("organCode"),
	RELATEDFOLDERS("relatedFolders"),
	CLOSEFOLDERDATA("closeFolderData"),
	FOLDERID("folderID"),
	CLOSERID("closerID"),
	DOCUMENTBINDINGDATA("documentBindingData"),
	MODIFIERID("modifierID"),
	GETFOLDERDATA("getFolderData"),
	READERID("readerID");

	/**
	 * Set once per constant by the constructor and never changed.
	 */
	private final String value;

	private EArestaRequestFields(String value) {
		this.value = value;
	}

	/**
	 * Use this instead of name(): TITLE.name() is "TITLE", but TITLE.getValue() is "title", which
	 * is the key actually sent.
	 */
	public String getValue() {
		return value;
	}
}
