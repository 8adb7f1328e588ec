/*
 * Contract for logging in and for encrypting a password; the implementation hands login to a REST
 * client and encryption to a static helper.
 */
package cat.gencat.justicia.aresta.client.bc;

import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornLoginDTO;

public interface ComunicacioArestaBC {

	/**
	 * Login
	 * 
	 * @param loginDTO
	 *            LoginDTO
	 * @return
	 */
	public RetornLoginDTO login(LoginDTO loginDTO);

	public String getEncriptPwd(String pwdAresta);

}
