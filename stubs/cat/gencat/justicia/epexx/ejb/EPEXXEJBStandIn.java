/*
 * Stand-in: substitut en memòria de l'EJB remot EPEXX, que no es pot obtenir aquí.
 * Desa expedients, documents (nom del fitxer i de la signatura) i vinculacions, i aplica cada petició
 * en el moment d'inserir-la.
 */
package cat.gencat.justicia.epexx.ejb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * La classe <code>EPEXXEJBStandIn</code> implementa
 * <code>EPEXXEJBRemote</code> en memòria.
 *
 */
public class EPEXXEJBStandIn implements EPEXXEJBRemote {

	private static final String KO = "KO";

	/** Document: el nom del fitxer i el de la signatura, o null. */
	private final Map<String, String[]> documents = new HashMap<String, String[]>();

	/** Expedient: els documents que té vinculats. */
	private final Map<String, Set<String>> expedients = new HashMap<String, Set<String>>();

	private int darrerId;

	@Override
	public synchronized String insereixPeticioAltaExpedient(String entitatID, String dadesOperacio) {
		String idExpedient = nouId("EXP-");
		expedients.put(idExpedient, new LinkedHashSet<String>());
		return idExpedient;
	}

	@Override
	public synchronized String insereixPeticioAltaDocument(String idExpedient, String dadesOperacio,
			String nomDocument, String nomSignatura) {
		if (idExpedient != null && !expedients.containsKey(idExpedient)) {
			return KO;
		}
		String idDocument = nouId("DOC-");
		documents.put(idDocument, new String[] { nomDocument, nomSignatura });
		if (idExpedient != null) {
			expedients.get(idExpedient).add(idDocument);
		}
		return idDocument;
	}

	@Override
	public synchronized String inserirPeticioVinculacioDocument(String idExpedient, String idDocument,
			String dadesOperacio) {
		if (!expedients.containsKey(idExpedient) || !documents.containsKey(idDocument)) {
			return KO;
		}
		expedients.get(idExpedient).add(idDocument);
		return nouId("REQ-");
	}

	@Override
	public synchronized String inserirPeticioDesvinculacioDocument(String idExpedient, String idDocument,
			String dadesOperacio) {
		Set<String> vinculats = expedients.get(idExpedient);
		return vinculats != null && vinculats.remove(idDocument) ? nouId("REQ-") : KO;
	}

	@Override
	public synchronized String inserirPeticioRemoveDocument(String idDocument, String dadesOperacio) {
		if (documents.remove(idDocument) == null) {
			return KO;
		}
		for (Set<String> vinculats : expedients.values()) {
			vinculats.remove(idDocument);
		}
		return nouId("REQ-");
	}

	@Override
	public synchronized String inserirPeticioRemoveFolder(String idExpedient, String dadesOperacio) {
		return expedients.remove(idExpedient) == null ? KO : nouId("REQ-");
	}

	@Override
	public synchronized String inserirPeticioTancamentExpedient(String idExpedient, String dadesOperacio) {
		return expedients.containsKey(idExpedient) ? nouId("REQ-") : KO;
	}

	@Override
	public synchronized List<String> getFolder(String idExpedient) {
		return new ArrayList<String>(expedients.getOrDefault(idExpedient, Collections.<String>emptySet()));
	}

	@Override
	public synchronized String existeixFolder(String idExpedient) {
		return expedients.containsKey(idExpedient) ? idExpedient : KO;
	}

	@Override
	public synchronized String getDocument(String idDocument) {
		String[] document = documents.get(idDocument);
		return document == null ? KO : document[0];
	}

	@Override
	public synchronized String getSignature(String idDocument) {
		String[] document = documents.get(idDocument);
		return document == null ? KO : document[1];
	}

	private String nouId(String prefix) {
		return prefix + (++darrerId);
	}
}
