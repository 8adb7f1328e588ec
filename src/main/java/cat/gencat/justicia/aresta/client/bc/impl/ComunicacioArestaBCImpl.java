/*
 * Implements login and password encryption purely by delegation. Login goes to the injected
 * UtilsRestClient and encryption to the static Utils helper. The class holds no state besides that
 * client.
 */
package cat.gencat.justicia.aresta.client.bc.impl;

import cat.gencat.justicia.aresta.client.bc.ComunicacioArestaBC;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornLoginDTO;
import cat.gencat.justicia.epexx.utils.Utils;
import cat.gencat.justicia.epexx.utils.UtilsRestClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.stereotype.Service;

/**
 * Scanning the utils package lets Spring find the UtilsRestClient bean injected below.
 */
@ComponentScan("cat.gencat.justicia.epexx.utils")
@Service("ComunicacioArestaBC")
public class ComunicacioArestaBCImpl implements ComunicacioArestaBC {

	@Autowired
	private  UtilsRestClient utilsRestClient;

	@Override
	public RetornLoginDTO login(LoginDTO loginDTO) {

		return utilsRestClient.login(loginDTO);
	}

	@Override
	public String getEncriptPwd(String pwdAresta) {
		return Utils.getEncriptPwd(pwdAresta);
	}

}
