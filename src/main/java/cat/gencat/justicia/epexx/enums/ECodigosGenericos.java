package cat.gencat.justicia.epexx.enums;

/**
 * La classe <code>ECodigosGenericos</code> defineix
 * els codis de resultat OK i KO.
 *
 */
public enum ECodigosGenericos {

	/**
	 * Holds the same two strings as EArestaResultCode. Codes from either enum are equal by value
	 * but not as enum constants.
	 */
	OK("OK"), KO("KO");

	private final String value;

	private ECodigosGenericos(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
