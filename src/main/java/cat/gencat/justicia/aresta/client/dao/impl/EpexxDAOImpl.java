/*
 * Implements EpexxDAO as a Spring component that forwards each call, with its arguments in the
 * same order, to the remote EPEXXEJBRemote bean. It returns that bean's result unchanged. It keeps
 * no state beyond the injected reference and adds no checks, conversion or error handling, so any
 * exception from the remote call reaches the caller as thrown.
 */
package cat.gencat.justicia.aresta.client.dao.impl;

import cat.gencat.justicia.aresta.client.dao.EpexxDAO;
import cat.gencat.justicia.epexx.ejb.EPEXXEJBRemote;

import java.util.List;

import javax.ejb.EJB;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * La classe <code>EpexxDAOImpl.java</code> és una implementació
 * de la interfície <code>EpexxDAO</code>
 *
 */
@Component
public class EpexxDAOImpl implements EpexxDAO {
	
	@Autowired
	@EJB(beanInterface=EPEXXEJBRemote.class,mappedName="EPEXXEJBRemote#cat.gencat.justicia.epexx.ejb/EPEXXEJBRemote")
	EPEXXEJBRemote serveiEPEXX;
	
	/**
	 * The remote names start with insereix for the two alta calls and with inserir for the rest,
	 * so each spelling must be kept when editing.
	 */
	@Override
	public String inserirPeticioAltaExpedient(String entitatID, String dadesOperacio) {
		
		return serveiEPEXX.insereixPeticioAltaExpedient(entitatID, dadesOperacio);
		
	}
	
	@Override
	public String inserirPeticioAltaDocument(String idExpedientExx, String dadesAlta, String nomDocument, String nomSignatura) {
		return serveiEPEXX.insereixPeticioAltaDocument(idExpedientExx, dadesAlta, nomDocument, nomSignatura);
	}

	@Override
	public String inserirPeticioVinculacioDocument(String idExpedientExx, String idDocument, String dadesAlta) {
		// The document ID and the request data are forwarded unchanged.
		return serveiEPEXX.inserirPeticioVinculacioDocument(idExpedientExx, idDocument, dadesAlta);
	}

	@Override
	public String inserirPeticioDesvinculacioDocument(String idExpedientExx, String idDocument, String dadesAlta) {
		return serveiEPEXX.inserirPeticioDesvinculacioDocument(idExpedientExx, idDocument, dadesAlta);
	}

	@Override
	public String inserirPeticioRemoveDocument(String idDocument, String dadesAlta) {
		return serveiEPEXX.inserirPeticioRemoveDocument(idDocument, dadesAlta);
	}

        @Override
	public String inserirPeticioRemoveFolder(String idFolder, String dadesAlta) {
		return serveiEPEXX.inserirPeticioRemoveFolder(idFolder, dadesAlta);
	}
    
    @Override
    public List<String> getFolder(String idFolder) {
        return serveiEPEXX.getFolder(idFolder);
    }
    
    @Override
    public String existeixFolder(String idFolder) {
        return serveiEPEXX.existeixFolder(idFolder);
    }
    
    @Override
    public String getDocument(String idDocument) {
        return serveiEPEXX.getDocument(idDocument);
    }
    
    @Override
    public String getSignature(String idDocument) {
        return serveiEPEXX.getSignature(idDocument);
    }

	@Override
	public String inserirPeticioTancamentExpedient(String idExpedientExx, String dadesAlta) {
		return serveiEPEXX.inserirPeticioTancamentExpedient(idExpedientExx, dadesAlta);		
	}
}
