/*
 * Carries out folder operations by pairing two DAOs: ArestaDAO builds the JSON for each request,
 * and EpexxDAO records it and returns an ID, a result or the KO code. The KO code is the only
 * value mapped to a KO result. The Sincron methods bypass EpexxDAO and return ArestaDAO's DTO,
 * while getFolder reads only from EpexxDAO. No method here catches exceptions, so DAO failures
 * propagate to the caller instead of becoming a KO result as they do for documents.
 */
package cat.gencat.justicia.aresta.client.bc.impl;

import cat.gencat.justicia.aresta.client.bc.ExpedientsArestaBC;
import cat.gencat.justicia.aresta.client.dao.ArestaDAO;
import cat.gencat.justicia.aresta.client.dao.EpexxDAO;
import cat.gencat.justicia.epexx.enums.EArestaResultCode;
import cat.gencat.justicia.epexx.model.dto.AltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.AssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.DesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornGetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.RetornTancamentExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.TancamentExpedientDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ExpedientsArestaBC")
public class ExpedientsArestaBCImpl implements ExpedientsArestaBC {

	/**
	 * Builds the request JSON and performs the Sincron operations.
	 */
	@Autowired
	private ArestaDAO arestaDAO;

	/**
	 * Records requests and answers existence and content queries for folders.
	 */
	@Autowired
	protected EpexxDAO epexxDAO;

	@Override
	public RetornAltaExpedientDTO createFolder(LoginDTO loginDTO, AltaExpedientDTO altaExpedientDTO) {

		String json = arestaDAO.createFolder(loginDTO, altaExpedientDTO);

		String idExpedientExx = epexxDAO.inserirPeticioAltaExpedient(altaExpedientDTO.getFolderNumber(), json);

		RetornAltaExpedientDTO retornAltaExpedientDTO = new RetornAltaExpedientDTO();

		// Any value other than the exact KO code, null included, counts as success.
		if (!EArestaResultCode.KO.getValue().equals(idExpedientExx)) {
			retornAltaExpedientDTO.setCode("OK");
			retornAltaExpedientDTO.setDescription("OK");
			retornAltaExpedientDTO.setFolderID(idExpedientExx);

		} else {
			retornAltaExpedientDTO.setCode("KO");
			retornAltaExpedientDTO.setDescription("KO");
		}

		return retornAltaExpedientDTO;
	}

	@Override
	public RetornTancamentExpedientDTO closeFolder(LoginDTO loginDTO, TancamentExpedientDTO tancamentExpedientDTO) {
		String json = arestaDAO.closeFolder(loginDTO, tancamentExpedientDTO);
		String resultat = epexxDAO.inserirPeticioTancamentExpedient(tancamentExpedientDTO.getIdExpedient(), json);
		RetornTancamentExpedientDTO retornTancamentExpedientDTO = new RetornTancamentExpedientDTO();
		if (EArestaResultCode.KO.getValue().equals(resultat)) {
			retornTancamentExpedientDTO.setCode("KO");
			retornTancamentExpedientDTO.setDescription("KO");
		} else {
			retornTancamentExpedientDTO.setCode("OK");
			retornTancamentExpedientDTO.setDescription("OK");
		}

		return retornTancamentExpedientDTO;
	}

	@Override
	public RetornAssignaDocumentsExpedientDTO bindDocument(LoginDTO loginDTO,
			AssignaDocumentsExpedientDTO assignaDocumentsExpedientDTO) {
		RetornAssignaDocumentsExpedientDTO retornAssignaDocumentsExpedientDTO = new RetornAssignaDocumentsExpedientDTO();

		// A null ID list makes the loop throw NullPointerException.
		for (String documentID : assignaDocumentsExpedientDTO.getDocumentsID()) {
			String json = arestaDAO.bindDocument(loginDTO, assignaDocumentsExpedientDTO, documentID);
			String resultat = epexxDAO.inserirPeticioVinculacioDocument(assignaDocumentsExpedientDTO.getFolderID(),
					documentID, json);
			if (EArestaResultCode.KO.getValue().equals(resultat)) {
				retornAssignaDocumentsExpedientDTO.setCode("KO");
				retornAssignaDocumentsExpedientDTO.setDescription("KO");
				// The returned DTO does not say which document failed.
				return retornAssignaDocumentsExpedientDTO;
			}
		}
		retornAssignaDocumentsExpedientDTO.setCode("OK");
		retornAssignaDocumentsExpedientDTO.setDescription("OK");

		return retornAssignaDocumentsExpedientDTO;
	}

	@Override
	public RetornDesassignaDocumentsExpedientDTO unbindDocument(LoginDTO loginDTO,
			DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO) {

		String json = arestaDAO.unbindDocument(loginDTO, desassignaDocumentsExpedientDTO);
		String resultat = epexxDAO.inserirPeticioDesvinculacioDocument(desassignaDocumentsExpedientDTO.getFolderID(),
				desassignaDocumentsExpedientDTO.getDocumentID(), json);
		RetornDesassignaDocumentsExpedientDTO retornDesassignaDocumentsExpedientDTO = new RetornDesassignaDocumentsExpedientDTO();
		if (EArestaResultCode.KO.getValue().equals(resultat)) {
			retornDesassignaDocumentsExpedientDTO.setCode("KO");
			retornDesassignaDocumentsExpedientDTO.setDescription("KO");
		} else {
			retornDesassignaDocumentsExpedientDTO.setCode("OK");
			retornDesassignaDocumentsExpedientDTO.setDescription("OK");
		}

		return retornDesassignaDocumentsExpedientDTO;
	}

	@Override
	public RetornDesassignaDocumentsExpedientDTO unbindDocumentSincron(LoginDTO loginDTO,
			DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO) {
		return arestaDAO.unbindDocumentSincron(loginDTO, desassignaDocumentsExpedientDTO);
	}

	@Override
	public RetornTancamentExpedientDTO closeFolderSincron(LoginDTO loginDTO,
			TancamentExpedientDTO tancamentExpedientDTO) {

		return arestaDAO.closeFolderSincron(loginDTO, tancamentExpedientDTO);
	}

	@Override
	public RetornGetFolderDTO getFolder(LoginDTO loginDTO, GetFolderDTO getFolderDTO) {

		RetornGetFolderDTO retornGetFolderDTO = new RetornGetFolderDTO();
		String idFolderAresta = epexxDAO.existeixFolder(getFolderDTO.getFolderID());
		if (EArestaResultCode.KO.getValue().equals(idFolderAresta)) {
			retornGetFolderDTO.setCode(EArestaResultCode.KO.getValue());
			retornGetFolderDTO.setDescription("No existeix l'expedient");
		} else {
			// The document list is fetched with the caller's ID, while the reported folderID is
			// the one returned by the existence check.
			List<String> documentsID = epexxDAO.getFolder(getFolderDTO.getFolderID());
			retornGetFolderDTO.setFolderID(idFolderAresta);
			retornGetFolderDTO.setListDocumentsID(documentsID);
			retornGetFolderDTO.setCode(EArestaResultCode.OK.getValue());
			retornGetFolderDTO.setDescription(EArestaResultCode.OK.getValue());
		}
		return retornGetFolderDTO;
	}

	@Override
	public RetornBaixaLogicaExpedientDTO removeFolder(LoginDTO loginDTO,
			BaixaLogicaExpedientDTO baixaLogicaExpedientDTO) {

		String json = arestaDAO.removeFolder(loginDTO, baixaLogicaExpedientDTO);
		String resultat = epexxDAO.inserirPeticioRemoveFolder(baixaLogicaExpedientDTO.getFolderId(), json);

		RetornBaixaLogicaExpedientDTO retornBaixaLogicaExpedientDTO = new RetornBaixaLogicaExpedientDTO();
		if (EArestaResultCode.KO.getValue().equals(resultat)) {
			retornBaixaLogicaExpedientDTO.setCode(EArestaResultCode.KO.getValue());
			retornBaixaLogicaExpedientDTO.setDescription(EArestaResultCode.KO.getValue());
		} else {
			retornBaixaLogicaExpedientDTO.setCode(EArestaResultCode.OK.getValue());
			retornBaixaLogicaExpedientDTO.setDescription(EArestaResultCode.OK.getValue());
		}

		return retornBaixaLogicaExpedientDTO;
	}

}
