/*
 * Result of a document download. It adds the document name, the data size, a content stream and
 * the signature list to the code and description inherited from RetornDTO.
 */
package cat.gencat.justicia.epexx.model.dto;

import java.io.InputStream;
import java.util.List;

/**
 * La classe <code>RetornDescarregaDocumentDTO</code> conté
 * el document descarregat i les seves signatures.
 *
 */
public class RetornDescarregaDocumentDTO extends RetornDTO {

	private String documentName;
	/**
	 * A primitive long, so it reads 0 when never set, not null.
	 */
	private long documentDataSize;
	/**
	 * Hands back whatever stream was set, and the stream can be read only once.
	 */
	private InputStream inputStream;
	/**
	 * Not initialised: it is null until set. The example's get(0) needs it set and non-empty.
	 */
	private List<SignaturaDTO> listaSignatures;

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public long getDocumentDataSize() {
		return documentDataSize;
	}

	public void setDocumentDataSize(long documentDataSize) {
		this.documentDataSize = documentDataSize;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public List<SignaturaDTO> getListaSignatures() {
		return listaSignatures;
	}

	public void setListaSignatures(List<SignaturaDTO> listaSignatures) {
		this.listaSignatures = listaSignatures;
	}
}
