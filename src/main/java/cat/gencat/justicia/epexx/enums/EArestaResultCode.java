package cat.gencat.justicia.epexx.enums;

/**
 * La classe <code>EArestaResultCode</code> defineix
 * els codis de resultat OK i KO.
 *
 */
public enum EArestaResultCode {

	/**
	 * Results carry codes as plain strings, so compare them with getValue(), not with the
	 * constant.
	 */
	OK("OK"), KO("KO");

	private final String value;

	private EArestaResultCode(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
