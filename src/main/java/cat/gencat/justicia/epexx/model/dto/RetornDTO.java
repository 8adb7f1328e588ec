package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornDTO</code> conté
 * el codi i la descripció que retornen totes les operacions.
 *
 */
public class RetornDTO {

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Prints only code and description, for example "RetornAltaDocumentDTO [code=OK,
	 * description=...]". Subclass fields such as documentID are left out, so the example prints
	 * them separately.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " [code=" + code + ", description=" + description + "]";
	}
}
