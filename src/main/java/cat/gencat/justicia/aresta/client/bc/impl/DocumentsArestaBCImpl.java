/*
 * Carries out document operations for callers, and each of its four request methods turns any
 * exception into a result DTO with code KO and the exception message. Creation and removal ask
 * ArestaDAO for a request JSON and pass it, with the stored file names, to EpexxDAO, which answers
 * with an ID or the KO code. The Sincron variants instead return ArestaDAO's own DTO. File bytes
 * live in the folder named by the sharedFolder property: createDocument writes the document and
 * its first signature there, and getDocument reads files under the names EpexxDAO gives for a
 * document ID. All file access goes through fitxerSharedFolder.
 */
package cat.gencat.justicia.aresta.client.bc.impl;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.aresta.client.bc.DocumentsArestaBC;
import cat.gencat.justicia.aresta.client.dao.ArestaDAO;
import cat.gencat.justicia.aresta.client.dao.EpexxDAO;
import cat.gencat.justicia.epexx.enums.EArestaResultCode;
import cat.gencat.justicia.epexx.enums.ECodigosGenericos;
import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.DescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDescarregaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.SignaturaDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("DocumentsArestaBC")
public class DocumentsArestaBCImpl implements DocumentsArestaBC {

	/**
	 * Supplies the sharedFolder path, read again on every file access.
	 */
	@Autowired
	protected PropertiesConfiguration propertiesConfiguration;

	/**
	 * Builds the request JSON and performs the Sincron operations.
	 */
	@Autowired
	private ArestaDAO arestaDAO;

	/**
	 * Records requests and maps a document ID to its stored file names.
	 */
	@Autowired
	protected EpexxDAO epexxDAO;

	@Override
	public RetornAltaDocumentDTO createDocument(LoginDTO loginDTO, AltaDocumentDTO altaDocumentDTO) {

		RetornAltaDocumentDTO retornAltaDocumentDTO = new RetornAltaDocumentDTO();

		try {
			String json = arestaDAO.createDocument(loginDTO, altaDocumentDTO);
			String nomDocument = altaDocumentDTO.getDocumentName();
			String nomSignatura = null;

			// The whole input stream is read into memory, and an existing file with the same name
			// is overwritten.
			desaDocumenSharedFolder(IOUtils.toByteArray(altaDocumentDTO.getInputStream()), nomDocument);
			// Signatures after the first are ignored.
			if (altaDocumentDTO.getSignatures() != null && !altaDocumentDTO.getSignatures().isEmpty()) {

				InputStream signatura = altaDocumentDTO.getSignatures().get(0).getInputStream();
				nomSignatura = altaDocumentDTO.getSignatures().get(0).getSignatureName();
				desaDocumenSharedFolder(IOUtils.toByteArray(signatura), nomSignatura);
			}

			String idDocumentEXX = epexxDAO.inserirPeticioAltaDocument(altaDocumentDTO.getBindingFolderID(), json,
					nomDocument, nomSignatura);

			// Only the exact KO code counts as failure. Any other string, including null, becomes
			// the document ID; for example, "123" gives code OK and documentID "123".
			if (EArestaResultCode.KO.getValue().equals(idDocumentEXX)) {
				retornAltaDocumentDTO.setCode("KO");
				retornAltaDocumentDTO.setDescription("KO");
			} else {
				retornAltaDocumentDTO.setCode("OK");
				retornAltaDocumentDTO.setDescription("OK");
				retornAltaDocumentDTO.setDocumentID(idDocumentEXX);
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			retornAltaDocumentDTO.setCode(ECodigosGenericos.KO.getValue());
			retornAltaDocumentDTO.setDescription(e.getMessage());
		}

		return retornAltaDocumentDTO;
	}

	@Override
	public RetornAltaDocumentDTO createDocumentSincron(LoginDTO loginDTO, AltaDocumentDTO altaDocumentDTO) {
		RetornAltaDocumentDTO retornAltaDocumentDTO = null;
		try {
			retornAltaDocumentDTO = arestaDAO.createDocumentSincron(loginDTO, altaDocumentDTO);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			retornAltaDocumentDTO = new RetornAltaDocumentDTO();
			retornAltaDocumentDTO.setCode(ECodigosGenericos.KO.getValue());
			retornAltaDocumentDTO.setDescription(e.getMessage());
		}

		return retornAltaDocumentDTO;
	}

	@Override
	public RetornDescarregaDocumentDTO getDocument(LoginDTO loginDTO, DescarregaDocumentDTO descarregaDocumentDTO) {

		RetornDescarregaDocumentDTO retornDescarregaDocumentDTO = new RetornDescarregaDocumentDTO();
		try {
			String nomDocument = epexxDAO.getDocument(descarregaDocumentDTO.getDocumentID());

			if (EArestaResultCode.KO.getValue().equals(nomDocument)) {
				retornDescarregaDocumentDTO.setCode(ECodigosGenericos.KO.getValue());
				retornDescarregaDocumentDTO.setDescription("No existeix el document");

				return retornDescarregaDocumentDTO;
			}
			byte[] document = obtenirDocumentSharedFolder(nomDocument);
			retornDescarregaDocumentDTO.setDocumentName(nomDocument);
			// The size is the array length, which obtenirDocumentSharedFolder takes from the file
			// length.
			retornDescarregaDocumentDTO.setDocumentDataSize(document.length);
			retornDescarregaDocumentDTO.setInputStream(new ByteArrayInputStream(document));

			String nomSignatura = epexxDAO.getSignature(descarregaDocumentDTO.getDocumentID());

			// A KO signature lookup returns KO even though the document itself was already loaded
			// into the result, and says the signature is missing.
			if (EArestaResultCode.KO.getValue().equals(nomSignatura)) {
				retornDescarregaDocumentDTO.setCode(ECodigosGenericos.KO.getValue());
				retornDescarregaDocumentDTO.setDescription("No existeix la signatura del document");

				return retornDescarregaDocumentDTO;
			}

			if (nomSignatura != null) {
				byte[] signatura = obtenirDocumentSharedFolder(nomSignatura);
				List<SignaturaDTO> listaSignatures = new ArrayList<SignaturaDTO>();
				SignaturaDTO signaturaDTO = new SignaturaDTO();
				signaturaDTO.setInputStream(new ByteArrayInputStream(signatura));
				signaturaDTO.setSignatureName(nomSignatura);

				listaSignatures.add(signaturaDTO);

				retornDescarregaDocumentDTO.setListaSignatures(listaSignatures);
			}

			retornDescarregaDocumentDTO.setCode(ECodigosGenericos.OK.getValue());
			retornDescarregaDocumentDTO.setDescription(ECodigosGenericos.OK.getValue());
		} catch (Exception e) {
			System.out.println(e.getMessage());
			retornDescarregaDocumentDTO.setCode(ECodigosGenericos.KO.getValue());
			retornDescarregaDocumentDTO.setDescription(e.getMessage());
		}

		return retornDescarregaDocumentDTO;
	}

	@Override
	public RetornBaixaLogicaDocumentDTO removeDocument(LoginDTO loginDTO,
			BaixaLogicaDocumentDTO baixaLogicaDocumentDTO) {

		RetornBaixaLogicaDocumentDTO retornBaixaLogicaDTO = new RetornBaixaLogicaDocumentDTO();
		try {
			String json = arestaDAO.removeDocument(loginDTO, baixaLogicaDocumentDTO);

			String resultat = epexxDAO.inserirPeticioRemoveDocument(baixaLogicaDocumentDTO.getDocumentId(), json);

			if (EArestaResultCode.KO.getValue().equals(resultat)) {
				retornBaixaLogicaDTO.setCode("KO");
				retornBaixaLogicaDTO.setDescription("KO");
			} else {
				retornBaixaLogicaDTO.setCode("OK");
				retornBaixaLogicaDTO.setDescription("OK");
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			retornBaixaLogicaDTO.setCode(ECodigosGenericos.KO.getValue());
			retornBaixaLogicaDTO.setDescription(e.getMessage());
		}

		return retornBaixaLogicaDTO;

	}

	@Override
	public RetornBaixaLogicaDocumentDTO removeDocumentSincron(LoginDTO loginDTO,
			BaixaLogicaDocumentDTO baixaLogicaDocumentDTO) {
		RetornBaixaLogicaDocumentDTO retornBaixaLogicaDTO = null;

		try {
			retornBaixaLogicaDTO = arestaDAO.removeDocumentSincron(loginDTO, baixaLogicaDocumentDTO);

		} catch (Exception e) {
			System.out.println(e.getMessage());
			retornBaixaLogicaDTO = new RetornBaixaLogicaDocumentDTO();
			retornBaixaLogicaDTO.setCode(ECodigosGenericos.KO.getValue());
			retornBaixaLogicaDTO.setDescription(e.getMessage());
		}

		return retornBaixaLogicaDTO;
	}

	@Override
	public void desaDocumenSharedFolder(byte[] fileBytes, String nombreArchivoDestino) throws IOException {
		try (OutputStream out = new FileOutputStream(fitxerSharedFolder(nombreArchivoDestino))) {

			out.write(fileBytes);
		}
	}

	@Override
	public byte[] obtenirDocumentSharedFolder(String nomFitxer) throws IOException {
		File file = fitxerSharedFolder(nomFitxer);
		byte[] buff = new byte[(int) file.length()];
		try (FileInputStream fis = new FileInputStream(file)) {
			fis.read(buff);
		}

		return buff;

	}

	/**
	 * Maps a file name to a file in the shared folder, and throws IOException when the canonical
	 * result lies outside that folder or is the folder itself, as with an empty name. The name is
	 * appended to the raw property value, so the value needs a trailing separator. With
	 * "/data/shared/" and "a.pdf" the file is /data/shared/a.pdf, and "../x" resolves to /data/x
	 * and is rejected. Without the separator, "a.pdf" becomes /data/shareda.pdf and is rejected.
	 */
	private File fitxerSharedFolder(String nomFitxer) throws IOException {
		String pathShared = propertiesConfiguration.getProperty("sharedFolder");
		// The canonical directory, with or without a trailing separator; for example "/data/shared/"
		// resolves to /data/shared.
		File base = new File(pathShared).getCanonicalFile();
		// Canonicalising resolves "." and ".." segments and symbolic links before the check.
		File file = new File(pathShared + nomFitxer).getCanonicalFile();
		// Path.startsWith compares whole name elements, so a sibling such as /data/shared2 does
		// not count as inside /data/shared.
		if (!file.toPath().startsWith(base.toPath()) || file.equals(base)) {
			throw new IOException("Nom de fitxer no permès: " + nomFitxer);
		}
		return file;
	}

}
