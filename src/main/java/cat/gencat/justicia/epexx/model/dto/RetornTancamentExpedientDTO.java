package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornTancamentExpedientDTO</code> conté
 * el resultat del tancament d'un expedient.
 *
 */
public class RetornTancamentExpedientDTO extends RetornDTO {
}
