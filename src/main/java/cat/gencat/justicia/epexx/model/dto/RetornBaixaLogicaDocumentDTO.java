package cat.gencat.justicia.epexx.model.dto;

/**
 * La classe <code>RetornBaixaLogicaDocumentDTO</code> conté
 * el resultat de la baixa d'un document.
 *
 */
public class RetornBaixaLogicaDocumentDTO extends RetornDTO {
}
