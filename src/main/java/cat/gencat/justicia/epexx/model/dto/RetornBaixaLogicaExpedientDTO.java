package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornBaixaLogicaExpedientDTO</code> conté
 * el resultat de la baixa d'un expedient.
 *
 */
public class RetornBaixaLogicaExpedientDTO extends RetornDTO {
}
