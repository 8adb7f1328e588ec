/*
 * Declares the calls made to the EPEXX service. Insertion methods take an identifier plus
 * operation data and return a String, while lookup methods take only the operation data.
 */
package cat.gencat.justicia.aresta.client.dao;

import java.util.List;

/**
 * La classe <code>EpexxDAO</code> defineix
 * les operacions cap al servei EPEXX.
 *
 */
public interface EpexxDAO {
	
	public String inserirPeticioAltaExpedient(String reqID, String dadesOperacio);
	
	public String inserirPeticioAltaDocument(String reqID, String dadesOperacio, String nomOriginal, String nomSignatura);
	
	public String inserirPeticioVinculacioDocument(String reqID, String idDocument, String dadesOperacio);

	public String inserirPeticioDesvinculacioDocument(String reqID, String idDocument, String dadesOperacio);

	public String inserirPeticioRemoveDocument(String reqID, String dadesOperacio);

        public String inserirPeticioRemoveFolder(String requestID, String dadesOperacio);
    
    /**
     * Only this method returns a List; every other method returns a single String.
     */
    public List<String> getFolder(String dadesOperacio);
    
    public String existeixFolder (String dadesOperacio);
    
    public String getDocument(String dadesOperacio);
    
    public String getSignature(String dadesOperacio);

	public String inserirPeticioTancamentExpedient(String reqID, String dadesOperacio);
    
}
