package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornAssignaDocumentsExpedientDTO</code> conté
 * el resultat de l'assignació de documents a un expedient.
 *
 */
public class RetornAssignaDocumentsExpedientDTO extends RetornDTO {
}
