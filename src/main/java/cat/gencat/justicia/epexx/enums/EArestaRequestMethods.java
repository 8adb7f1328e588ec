package cat.gencat.justicia.epexx.enums;

/**
 * La classe <code>EArestaRequestMethods</code> defineix
 * els camins dels serveis REST d'Aresta, que s'afegeixen a la URL del login.
 *
 */
public enum EArestaRequestMethods {

	/**
	 * Every value starts with a slash. A base URL that ends in a slash yields a double slash.
	 */
	LOGIN("/Login"),
	CREATEDOCUMENT("/CreateDocument"),
	REMOVEDOCUMENT("/RemoveDocument"),
	CLOSEFOLDER("/CloseFolder"),
	UNBINDDOCUMENT("/UnbindDocument");

	private final String value;

	private EArestaRequestMethods(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
