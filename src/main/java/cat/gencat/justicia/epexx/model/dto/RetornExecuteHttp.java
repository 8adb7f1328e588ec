package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornExecuteHttp</code> conté
 * el resultat d'una crida HTTP: el codi, el motiu i el JSON de la resposta.
 *
 */
public class RetornExecuteHttp {

	/**
	 * Does not extend RetornDTO, so the code and description are its own fields.
	 */
	private String resultCode;
	private String description;
	/**
	 * The raw response text, kept as a String and not parsed here.
	 */
	private String resultJson;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getResultJson() {
		return resultJson;
	}

	public void setResultJson(String resultJson) {
		this.resultJson = resultJson;
	}
}
