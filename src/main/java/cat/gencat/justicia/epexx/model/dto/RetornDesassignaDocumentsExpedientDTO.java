package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornDesassignaDocumentsExpedientDTO</code> conté
 * el resultat de la desassignació d'un document.
 *
 */
public class RetornDesassignaDocumentsExpedientDTO extends RetornDTO {
}
