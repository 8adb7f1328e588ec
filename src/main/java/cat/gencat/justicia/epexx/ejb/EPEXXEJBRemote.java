package cat.gencat.justicia.epexx.ejb;

import java.util.List;

/**
 * La interfície <code>EPEXXEJBRemote</code> defineix
 * el servei remot EPEXX, la cua de peticions cap a Aresta.
 * Les insercions retornen l'identificador nou, o "KO".
 *
 */
public interface EPEXXEJBRemote {

	/**
	 * Callers must compare the result with "KO" before using it as an identifier, since both share
	 * the String type.
	 */
	public String insereixPeticioAltaExpedient(String entitatID, String dadesOperacio);

	/**
	 * Takes only the document and signature names besides dadesOperacio; no content parameter is
	 * passed.
	 */
	public String insereixPeticioAltaDocument(String idExpedient, String dadesOperacio, String nomDocument,
			String nomSignatura);

	public String inserirPeticioVinculacioDocument(String idExpedient, String idDocument, String dadesOperacio);

	public String inserirPeticioDesvinculacioDocument(String idExpedient, String idDocument, String dadesOperacio);

	public String inserirPeticioRemoveDocument(String idDocument, String dadesOperacio);

	public String inserirPeticioRemoveFolder(String idExpedient, String dadesOperacio);

	public String inserirPeticioTancamentExpedient(String idExpedient, String dadesOperacio);

	public List<String> getFolder(String idExpedient);

	/**
	 * Returns a String, not a boolean; this interface does not fix its values.
	 */
	public String existeixFolder(String idExpedient);

	public String getDocument(String idDocument);

	public String getSignature(String idDocument);
}
