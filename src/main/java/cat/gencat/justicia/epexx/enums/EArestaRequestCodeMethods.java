package cat.gencat.justicia.epexx.enums;

/**
 * La classe <code>EArestaRequestCodeMethods</code> defineix
 * els noms de petició que s'escriuen al camp "request".
 *
 */
public enum EArestaRequestCodeMethods {

	/**
	 * The values are the text that gets written, not the constant names. Renaming a constant
	 * leaves the request unchanged; changing a value changes it.
	 */
	CREATEDOCUMENT("CreateDocument"),
	CHEKINDOCUMENT("CheckInDocument"),
	CHEKOUTDOCUMENT("CheckOutDocument"),
	REMOVEDOCUMENT("RemoveDocument"),
	CREATEFOLDER("CreateFolder"),
	CLOSEFOLDER("CloseFolder"),
	BINDDOCUMENT("BindDocument"),
	UNBINDDOCUMENT("UnbindDocument"),
	GETFOLDER("GetFolder"),
	REMOVEFOLDER("RemoveFolder");

	private final String value;

	private EArestaRequestCodeMethods(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
