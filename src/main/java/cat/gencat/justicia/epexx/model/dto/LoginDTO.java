package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>LoginDTO</code> conté
 * la URL d'Aresta i les credencials de l'usuari.
 *
 */
public class LoginDTO {

	/**
	 * Base URL; the EArestaRequestMethods paths are appended to it.
	 */
	private String url;
	private String user;
	/**
	 * In the example it holds the value returned by getEncriptPwd, not the plain password.
	 */
	private String password;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
