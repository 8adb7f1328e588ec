/*
 * Builds the JSON request bodies for a remote document and folder service by hand with
 * StringBuilder and, in the Sincron methods, sends them. The plain methods such as createDocument,
 * removeDocument and createFolder set the DTO token to the literal REPLACE_TOKEN and return text
 * for a later step to fill in. The Sincron methods log in through the injected UtilsRestClient,
 * put the returned token on the DTO, build the same JSON and post it to the login URL plus a
 * method path. Document creation and check-in are split into fragments that each leave a JSON
 * string open, so streamed document and signature content can be placed between them. The
 * single-piece builders print their output with the token masked by maskToken.
 */
package cat.gencat.justicia.aresta.client.dao.impl;

import cat.gencat.justicia.aresta.client.dao.ArestaDAO;
import cat.gencat.justicia.epexx.enums.EArestaRequestCodeMethods;
import cat.gencat.justicia.epexx.enums.EArestaRequestFields;
import cat.gencat.justicia.epexx.enums.EArestaRequestMethods;
import cat.gencat.justicia.epexx.enums.EArestaResultCode;
import cat.gencat.justicia.epexx.enums.ECodigosGenericos;
import cat.gencat.justicia.epexx.model.dto.AltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.AltaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.AssignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.BaixaLogicaExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.CheckInDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.CheckOutDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.DesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.GetFolderDTO;
import cat.gencat.justicia.epexx.model.dto.LoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornAltaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornBaixaLogicaDocumentDTO;
import cat.gencat.justicia.epexx.model.dto.RetornDesassignaDocumentsExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.RetornExecuteHttp;
import cat.gencat.justicia.epexx.model.dto.RetornLoginDTO;
import cat.gencat.justicia.epexx.model.dto.RetornTancamentExpedientDTO;
import cat.gencat.justicia.epexx.model.dto.SignaturaDTO;
import cat.gencat.justicia.epexx.model.dto.TancamentExpedientDTO;
import cat.gencat.justicia.epexx.utils.Utils;
import cat.gencat.justicia.epexx.utils.UtilsRestClient;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.stereotype.Component;

/**
 * 
 * Implementation of the interface ArestaDAO
 * 
 *
 */
@Component
@ComponentScan(value = { "cat.gencat.justicia.epexx.utils" })
public class ArestaDAOImpl extends RestClientDAOImpl implements ArestaDAO {


	// Spring-injected client used only by the Sincron methods, for login, the HTTP posts and
	// turning response JSON into result DTOs. The @ComponentScan on the class covers the utils
	// package it is taken from.
	@Autowired
	private UtilsRestClient utilsRestClient;
	/**
	 * 
	 * Builds the CreateDocument request JSON with placeholders for the token, the
	 * document and the signature
	 * 
	 */
	@Override
	public String createDocument(LoginDTO loginDTO, AltaDocumentDTO altaDocumentDTO) {

		// Writes the marker into the caller's DTO before the start fragment is built, so the JSON
		// carries REPLACE_TOKEN where the session token belongs. The DTO keeps that value after
		// the call returns.
		altaDocumentDTO.setToken("REPLACE_TOKEN");

		// These are the same three fragments that createDocumentSincron builds. Here they are
		// joined around text markers instead of around streams.
		String start = this.maKeJSONCreateDocumentStart(altaDocumentDTO);
		String end = this.maKeJSONCreateDocumentEnd(altaDocumentDTO);
		String endSignatura = this.maKeJSONCreateDocumentEndSignatura(altaDocumentDTO.getSignatures());

		// The start fragment ends inside the open documentData string, so REPLACE_DOCUMENT becomes
		// that string's content. The end fragment closes it and, when there are signatures, leaves
		// the first signature's signatureData string open for REPLACE_SIGNATURA. With an empty
		// signature list no array is written, so the second marker lands between the closed
		// document object and the final two closing braces.
		String json = start.concat("REPLACE_DOCUMENT").concat(end).concat("REPLACE_SIGNATURA").concat(endSignatura);

		// Printed without maskToken. At this point the token field holds only the marker text.
		System.out.println("createDocument: " + json);

		return json;
	}

	// removeDocument and the four folder and binding methods below all follow one pattern. Each
	// stamps REPLACE_TOKEN on the DTO and then returns the matching maKeJSON builder's output,
	// which also prints it.
	@Override
	public String removeDocument(LoginDTO loginDTO, BaixaLogicaDocumentDTO baixaLogicatDTO) {
		baixaLogicatDTO.setToken("REPLACE_TOKEN");

		// The builder masks the DTO's token when printing. Because that token is REPLACE_TOKEN
		// here, the marker itself shows as **** in the log.
		return this.maKeJSONRemoveDocument(baixaLogicatDTO);
	}

	@Override
	public String createFolder(LoginDTO loginDTO, AltaExpedientDTO altaExpedientDTO) {
		altaExpedientDTO.setToken("REPLACE_TOKEN");
		return this.maKeJSONCreateFolder(altaExpedientDTO);
	}

	@Override
	public String closeFolder(LoginDTO loginDTO, TancamentExpedientDTO tancamentExpedientDTO) {
		tancamentExpedientDTO.setToken("REPLACE_TOKEN");
		return this.maKeJSONCloseFolder(tancamentExpedientDTO);
	}

	@Override
	public String bindDocument(LoginDTO loginDTO, AssignaDocumentsExpedientDTO assignaDocumentsExpedientDTO,
			String documentID) {
		assignaDocumentsExpedientDTO.setToken("REPLACE_TOKEN");
		// documentID comes in as its own argument and is written as the binding's document id. The
		// DTO supplies only the token, folder id and modifier id.
		return this.maKeJSONBindFolder(assignaDocumentsExpedientDTO, documentID);
	}

	@Override
	public String unbindDocument(LoginDTO loginDTO, DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO) {
		desassignaDocumentsExpedientDTO.setToken("REPLACE_TOKEN");
		return this.maKeJSONUnbindFolder(desassignaDocumentsExpedientDTO);
	}

	@Override
	public String removeFolder(LoginDTO loginDTO, BaixaLogicaExpedientDTO baixaLogicaExpedientDTO) {
		baixaLogicaExpedientDTO.setToken("REPLACE_TOKEN");
		return this.maKeJSONRemoveFolder(baixaLogicaExpedientDTO);
	}

	/**
	 * JSON for the service CreateDocument
	 * 
	 */
	@Override
	public String maKeJSONCreateDocumentStart(AltaDocumentDTO altaDocumentDTO) {

		// Builds everything up to and including the opening quote of documentData. The result is
		// not valid JSON on its own; it only closes once the document content and the end
		// fragments follow it.
		StringBuilder request = new StringBuilder();
		// Each Utils add call takes this comma flag and returns the updated flag for the next
		// call. This places separators between attributes without writing a comma before the first
		// one.
		boolean addComa = false;

		request.append("{" + "\n");
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.TOKEN.getValue(), altaDocumentDTO.getToken(),
				addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.REQUEST.getValue(),
				EArestaRequestCodeMethods.CREATEDOCUMENT.getValue(), addComa);
		// The requestData key is always prefixed by a comma, since the token and request
		// attributes are written before it.
		request.append(",\n\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");
		// Nesting is root, then requestData, then document, then documentMetaData. The closing
		// braces written later must match this depth.
		request.append("\"").append(EArestaRequestFields.DOCUMENT.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTMETADATA.getValue()).append("\":{\n");

		// A new object starts here, so its first attribute must not get a leading comma, whatever
		// the flag held after the request attributes.
		addComa = false;
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTDESCRIPTOR.getValue(),
				altaDocumentDTO.getDocumentDescriptor(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTTYPECODE.getValue(),
				altaDocumentDTO.getDocumentTypeCode(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.TITLE.getValue(), altaDocumentDTO.getTitle(),
				addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.ORIGIN.getValue(), altaDocumentDTO.getOrigin(),
				addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.CREATORID.getValue(),
				altaDocumentDTO.getDocument_documentMetaData_creatorID(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTNAME.getValue(),
				altaDocumentDTO.getDocumentName(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.BINDINGFOLDERID.getValue(),
				altaDocumentDTO.getBindingFolderID(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.PRODUCERID.getValue(),
				altaDocumentDTO.getProducerID(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.TRUECOPY.getValue(),
				altaDocumentDTO.getTrueCopy(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTPATTERN.getValue(),
				altaDocumentDTO.getDocumentPattern(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DEPARTMENTUNITID.getValue(),
				altaDocumentDTO.getDepartmentUnitID(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.INCEPTIONDATE.getValue(),
				altaDocumentDTO.getInceptionDate(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.EXPIRATIONDATE.getValue(),
				altaDocumentDTO.getExpirationDate(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.STARTDATE.getValue(),
				altaDocumentDTO.getStartDate(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.ENDINGDATE.getValue(),
				altaDocumentDTO.getEndingDate(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DESCRIPTION.getValue(),
				altaDocumentDTO.getDescription(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTSTATUS.getValue(),
				altaDocumentDTO.getDocumentStatus(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.LANGUAGEID.getValue(),
				altaDocumentDTO.getLanguageID(), addComa);
		// signed goes through the boolean helper, unlike the string fields above it, so it is not
		// written as a quoted string.
		addComa = Utils.addBooleanAttribute(request, EArestaRequestFields.SIGNED.getValue(), altaDocumentDTO.getSigned(),
				addComa);

		// The registry sub-object is written only if at least one of its four fields is non-null
		// and non-empty. For example, an input registry id of "R1" with the other three null opens
		// the block, and all four are then handed to the helper as they are.
		if ((altaDocumentDTO.getInputRegistryID() != null && !altaDocumentDTO.getInputRegistryID().equals(""))
				|| (altaDocumentDTO.getInputRegistryDate() != null && !altaDocumentDTO.getInputRegistryDate().equals(""))
				|| (altaDocumentDTO.getOutputRegistryID() != null && !altaDocumentDTO.getOutputRegistryID().equals(""))
				|| (altaDocumentDTO.getOutputRegistryDate() != null
						&& !altaDocumentDTO.getOutputRegistryDate().equals(""))) {
			// A comma goes before the sub-object only if the metadata attributes above left the
			// flag set.
			request.append(addComa ? ",\n" : "").append("\"")
					.append(EArestaRequestFields.DOCUMENTREGISTRYMETADATA.getValue()).append("\":{\n");
			// Reset because the registry attributes form a new object whose first entry needs no
			// comma.
			addComa = false;

			addComa = Utils.addStringAttribute(request, EArestaRequestFields.INPUTREGISTRYID.getValue(),
					altaDocumentDTO.getInputRegistryID(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.INPUTREGISTRYDATE.getValue(),
					altaDocumentDTO.getInputRegistryDate(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.OUTPUTREGISTRYID.getValue(),
					altaDocumentDTO.getOutputRegistryID(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.OUTPUTREGISTRYDATE.getValue(),
					altaDocumentDTO.getOutputRegistryDate(), addComa);
			// Forced to true after the registry attributes, so a scanner block written next gets a
			// leading comma.
			addComa = true;

			// Closes the registry sub-object. It is not followed by a newline, which the scanner
			// block's own comma prefix supplies.
			request.append("\n}");
		}

		// The same any-non-empty rule decides whether the scanner sub-object is written, checked
		// over its six fields.
		if ((altaDocumentDTO.getOriginalSource() != null && !altaDocumentDTO.getOriginalSource().equals(""))
				|| (altaDocumentDTO.getResolution() != null && !altaDocumentDTO.getResolution().equals(""))
				|| (altaDocumentDTO.getScanningDate() != null && !altaDocumentDTO.getScanningDate().equals(""))
				|| (altaDocumentDTO.getOperator() != null && !altaDocumentDTO.getOperator().equals(""))
				|| (altaDocumentDTO.getCollateUser() != null && !altaDocumentDTO.getCollateUser().equals(""))
				|| (altaDocumentDTO.getCompression() != null && !altaDocumentDTO.getCompression().equals(""))) {
			request.append(addComa ? ",\n" : "").append("\"")
					.append(EArestaRequestFields.DOCUMENTSCANNERMETADATA.getValue()).append("\":{\n");
			addComa = false;

			addComa = Utils.addStringAttribute(request, EArestaRequestFields.ORIGINALSOURCE.getValue(),
					altaDocumentDTO.getOriginalSource(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.RESOLUTION.getValue(),
					altaDocumentDTO.getResolution(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.SCANNINGDATE.getValue(),
					altaDocumentDTO.getScanningDate(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.OPERATOR.getValue(),
					altaDocumentDTO.getOperator(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.COLLATEUSER.getValue(),
					altaDocumentDTO.getCollateUser(), addComa);
			addComa = Utils.addStringAttribute(request, EArestaRequestFields.COMPRESSION.getValue(),
					altaDocumentDTO.getCompression(), addComa);
			addComa = true;

			// Closes the scanner sub-object.
			request.append("\n}\n");
		}

		// Closes documentMetaData and writes the comma that separates it from documentData.
		request.append("},\n");

		// Opens the documentData string and returns with it still open. The next text must be the
		// document content, followed by maKeJSONCreateDocumentEnd, whose first character closes
		// this string.
		request.append("\"").append(EArestaRequestFields.DOCUMENTDATA.getValue()).append("\":\"");

		return request.toString();
	}

	@Override
	public String maKeJSONCreateDocumentEnd(AltaDocumentDTO altaDocumentDTO) {
		// Closes documentData and the document object, then writes the signature array up to an
		// open signatureData string. The signature content and then
		// maKeJSONCreateDocumentEndSignatura must follow it.
		StringBuilder request = new StringBuilder();

		request.append("\"\n");
		request.append("}\n");

		// Starts true because the document object has just closed, so the signatures key needs a
		// comma before it.
		boolean addComa = true;
		// With no signatures, this fragment is only the closing quote and brace. The tail fragment
		// then writes no array either.
		if (altaDocumentDTO.getSignatures().size() > 0) {
			request.append(addComa ? ",\n" : "").append("\"")
					.append(EArestaRequestFields.SIGNATURES.getValue()).append("\":[\n");
			// Cleared so the first array element is not prefixed by the close-and-comma text that
			// later elements use.
			addComa = false;

			// Each signature opens an object, writes its metadata and then leaves the
			// "signatureData" string open; the next one first closes it empty. Only the first
			// signature's data is sent, so it is written last and the data that follows this text
			// fills its string.
			List<SignaturaDTO> signatures = new ArrayList<SignaturaDTO>(altaDocumentDTO.getSignatures());
			// Rotation example: [A, B, C] becomes [B, C, A]. B and C each get an empty
			// signatureData string when the next element opens, and A comes last so its string
			// stays open for the first signature's content. A single-item list is unchanged.
			// Rotating a copy leaves the caller's list order as it was.
			signatures.add(signatures.remove(0));
			for (SignaturaDTO signaturaDTO : signatures) {
				// addComa is false on the first pass only, and is reset inside each metadata
				// object.
				request.append(addComa ? "\"\n},\n" : "").append("{\"")
						.append(EArestaRequestFields.SIGNATUREMETADATA.getValue()).append("\":{\n");
				// Reset so the first signatureMetaData attribute has no leading comma.
				addComa = false;

				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATURENAME.getValue(),
						signaturaDTO.getSignatureName(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATUREDATE.getValue(),
						signaturaDTO.getSignatureDate(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATUREEXPERIRATIONDATE.getValue(),
						signaturaDTO.getSignatureExpirationDate(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATUREFORMAT.getValue(),
						signaturaDTO.getSignatureFormat(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATURETYPE.getValue(),
						signaturaDTO.getSignatureType(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERNAME.getValue(),
						signaturaDTO.getSignerName(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERID.getValue(),
						signaturaDTO.getSignerID(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.CREATORID.getValue(),
						signaturaDTO.getCreatorID(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERORGANIZATION.getValue(),
						signaturaDTO.getSignerOrganization(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERUNIT.getValue(),
						signaturaDTO.getSignerUnit(), addComa);
				// Closes signatureMetaData and writes the comma before signatureData.
				request.append("\n},\n");

				// Opens this signature's data string. Unless this is the last element, the next
				// iteration closes it empty.
				request.append("\"").append(EArestaRequestFields.SIGNATUREDATA.getValue()).append("\":\"");
				// Tells the next iteration to close this empty string and this signature object
				// before opening its own.
				addComa = true;

			}
		}

		return request.toString();
	}

	// Tail fragment. For a non-empty list it closes the open signatureData string, the last
	// signature object and the array. In every case it then closes requestData and the root
	// object. It reads only the list's size, so it must get a list whose emptiness matches the one
	// that shaped the end fragment, or the braces will not balance.
	public String maKeJSONCreateDocumentEndSignatura(List<SignaturaDTO> signatures) {
		StringBuilder request = new StringBuilder();

		if (signatures.size() > 0) {
			request.append("\"\n");
			request.append("}\n");
			request.append("\n]\n");
		}
		request.append("}\n");
		request.append("}\n");

		return request.toString();
	}

	/**
	 * JSON for the service CheckInDocument
	 * 
	 */
	@Override
	public String maKeJSONCheckInDocument(CheckInDocumentDTO checkInDocumentDTO) {

		// Same layout as the create-document start fragment, but with request code CHEKINDOCUMENT
		// and only document id, name, owner and signed in the metadata. It also ends inside an
		// open documentData string.
		StringBuilder request = new StringBuilder();
		boolean addComa = false;

		request.append("{" + "\n");
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.TOKEN.getValue(),
				checkInDocumentDTO.getToken(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.REQUEST.getValue(),
				EArestaRequestCodeMethods.CHEKINDOCUMENT.getValue(), addComa);
		request.append(",\n\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");
		request.append("\"").append(EArestaRequestFields.DOCUMENT.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTMETADATA.getValue()).append("\":{\n");

		// Reset for the start of the documentMetaData object, as in the create-document start.
		addComa = false;

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTID.getValue(),
				checkInDocumentDTO.getDocumentID(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.DOCUMENTNAME.getValue(),
				checkInDocumentDTO.getDocumentName(), addComa);
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.OWNERID.getValue(),
				checkInDocumentDTO.getOwnerID(), addComa);
		addComa = Utils.addBooleanAttribute(request, EArestaRequestFields.SIGNED.getValue(), checkInDocumentDTO.getSigned(),
				addComa);

		// Closes documentMetaData and writes the comma before documentData.
		request.append("},\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTDATA.getValue()).append("\":\"");

		return request.toString();
	}

	
	// Signature part for check-in, identical in rotation and bracketing to
	// maKeJSONCreateDocumentEnd. It leaves the first signature's data string open.
	// maKeJSONCreateDocumentEndSignatura writes a matching tail from just a signature list.
	@Override
	public String maKeJSONCheckInDocumentEnd(CheckInDocumentDTO checkInDocumentDTO) {
		StringBuilder request = new StringBuilder();

		request.append("\"\n");
		request.append("}\n");

		boolean addComa = true;
		if (checkInDocumentDTO.getSignatures().size() > 0) {
			request.append(addComa ? ",\n" : "").append("\"")
					.append(EArestaRequestFields.SIGNATURES.getValue()).append("\":[\n");
			addComa = false;

			List<SignaturaDTO> signatures = new ArrayList<SignaturaDTO>(checkInDocumentDTO.getSignatures());
			// Same rotation as in the create-document end: the first signature moves last so its
			// data string is the one left open.
			signatures.add(signatures.remove(0));
			for (SignaturaDTO signaturaDTO : signatures) {
				// Before every signature except the first in the rotated order, this closes the
				// previous signature's empty data string and its object.
				request.append(addComa ? "\"\n},\n" : "").append("{\"")
						.append(EArestaRequestFields.SIGNATUREMETADATA.getValue()).append("\":{\n");
				addComa = false;

				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATURENAME.getValue(),
						signaturaDTO.getSignatureName(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATUREDATE.getValue(),
						signaturaDTO.getSignatureDate(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATUREEXPERIRATIONDATE.getValue(),
						signaturaDTO.getSignatureExpirationDate(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATUREFORMAT.getValue(),
						signaturaDTO.getSignatureFormat(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNATURETYPE.getValue(),
						signaturaDTO.getSignatureType(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERNAME.getValue(),
						signaturaDTO.getSignerName(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERID.getValue(),
						signaturaDTO.getSignerID(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.CREATORID.getValue(),
						signaturaDTO.getCreatorID(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERORGANIZATION.getValue(),
						signaturaDTO.getSignerOrganization(), addComa);
				addComa = Utils.addStringAttribute(request, EArestaRequestFields.SIGNERUNIT.getValue(),
						signaturaDTO.getSignerUnit(), addComa);
				request.append("\n},\n");

				request.append("\"").append(EArestaRequestFields.SIGNATUREDATA.getValue()).append("\":\"");
				// Makes the next iteration close this signature's data string empty.
				addComa = true;

			}
		}

		return request.toString();
	}
	
	/**
	 * JSON for the service CheckOutDocument
	 * 
	 */
	@Override
	public String maKeJSONCheckOutDocument(CheckOutDocumentDTO checkOutDocumentDTO) {
		// Fixed-shape request. Each value is appended directly between quotes without the Utils
		// helpers, so every key is always present and a null getter result is written as the text
		// null.
		StringBuilder request = new StringBuilder();

		request.append("{\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(checkOutDocumentDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.CHEKOUTDOCUMENT.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTCHECKOUTDATA.getValue()).append("\":{\n");

		// Document id carries the trailing comma; owner id is last and has none.
		request.append("\"").append(EArestaRequestFields.DOCUMENTID.getValue()).append("\":\"")
				.append(checkOutDocumentDTO.getDocumentID()).append("\",\n");
		request.append("\"").append(EArestaRequestFields.OWNERID.getValue()).append("\":\"")
				.append(checkOutDocumentDTO.getOwnerID()).append("\"\n");

		// These three braces close documentCheckOutData, requestData and the root, in that order.
		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		// Prints with every occurrence of the token replaced by ****. The returned string still
		// holds the real token.
		System.out.println("maKeJSONCheckOutDocument: "
				+ maskToken(request.toString(), checkOutDocumentDTO.getToken()) + "\n");
		return request.toString();
	}
	
	/**
	 * JSON for the service RemoveDocument
	 * 
	 */
	@Override
	public String maKeJSONRemoveDocument(BaixaLogicaDocumentDTO baixaLogicatDTO) {
		// Same fixed shape as check-out, under documentRemoveData with document id and remover id,
		// and request code REMOVEDOCUMENT.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(baixaLogicatDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.REMOVEDOCUMENT.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTREMOVEDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTID.getValue()).append("\":\"")
				.append(baixaLogicatDTO.getDocumentId()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REMOVERID.getValue()).append("\":\"")
				.append(baixaLogicatDTO.getRemoveId()).append("\"\n");

		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		// When called from removeDocument the token is REPLACE_TOKEN, so the marker is what gets
		// masked. When called from removeDocumentSincron the real session token is masked.
		System.out.println("maKeJSONRemoveDocument: "
				+ maskToken(request.toString(), baixaLogicatDTO.getToken()) + "\n");
		return request.toString();
	}

	/**
	 * JSON creation for the service CreateFolder
	 * 
	 */
	@Override
	public String maKeJSONCreateFolder(AltaExpedientDTO altaExpedientDTO) {

		// Unlike the other folder requests, the folder attributes here go through the Utils
		// helpers. Folder year uses addNumberAttribute rather than being written as a string.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(altaExpedientDTO.getToken()).append("\",\n");
		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.CREATEFOLDER.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.FOLDER.getValue()).append("\":{\n");

		// The folder object is new, so the first helper call starts without a comma.
		boolean addComa = false;
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.FOLDERPATTERN.getValue(),
				altaExpedientDTO.getFolderPattern(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.FOLDERSETDESCRIPTOR.getValue(),
				altaExpedientDTO.getFolderSetDescriptor(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.FOLDERNUMBER.getValue(),
				altaExpedientDTO.getFolderNumber(), addComa);

		// Year is written through the numeric helper, unlike the string attributes around it.
		addComa = Utils.addNumberAttribute(request, EArestaRequestFields.FOLDERYEAR.getValue(),
				altaExpedientDTO.getFolderYear(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.FOLDERNAME.getValue(),
				altaExpedientDTO.getFolderName(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.CREATORID.getValue(),
				altaExpedientDTO.getCreatorID(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.CREATIONDATE.getValue(),
				altaExpedientDTO.getCreationDate(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.PRODUCERID.getValue(),
				altaExpedientDTO.getProducerID(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.ORGANCODE.getValue(),
				altaExpedientDTO.getOrganCode(), addComa);

		// Related folders are added only when the list has entries. The array key is always
		// preceded by a comma, whatever addComa holds, so it follows the attributes written above.
		if (altaExpedientDTO.getRelatedFolders().size() > 0) {

			request.append(",\n\"").append(EArestaRequestFields.RELATEDFOLDERS.getValue()).append("\":[\n");
			// Separate comma flag for array elements. It is threaded through addValueToJsonArray
			// the same way addComa is threaded for attributes.
			boolean ponerComa = false;

			for (String relatedFolder : altaExpedientDTO.getRelatedFolders()) {
				ponerComa = Utils.addValueToJsonArray(request, relatedFolder, ponerComa);
			}
			// Closes the related-folders array inside the folder object.
			request.append("]\n");
		}

		// These three braces close the folder object, requestData and the root, in that order.
		request.append("}\n");
		request.append("}\n");
		request.append("}\n");

		// Printed with the token masked; the returned text keeps it.
		System.out.println("maKeJSONCreateFolder: "
				+ maskToken(request.toString(), altaExpedientDTO.getToken()) + "\n");

		return request.toString();
	}

	/**
	 * JSON creation for the service CloseFolder
	 * 
	 */
	@Override
	public String maKeJSONCloseFolder(TancamentExpedientDTO tancamentExpedientDTO) {
		// The folder id comes from getIdExpedient and is written under the FOLDERID key inside
		// closeFolderData. Closer id and ending date are written alongside it, and all three go
		// through the string helper.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(tancamentExpedientDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.CLOSEFOLDER.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.CLOSEFOLDERDATA.getValue()).append("\":{\n");

		// Comma flag for the three closeFolderData attributes, starting false for the new object.
		boolean addComa = false;
		addComa = Utils.addStringAttribute(request, EArestaRequestFields.FOLDERID.getValue(),
				tancamentExpedientDTO.getIdExpedient(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.CLOSERID.getValue(),
				tancamentExpedientDTO.getCloserID(), addComa);

		addComa = Utils.addStringAttribute(request, EArestaRequestFields.ENDINGDATE.getValue(),
				tancamentExpedientDTO.getEndingDate(), addComa);

		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		System.out.println("maKeJSONCloseFolder: "
				+ maskToken(request.toString(), tancamentExpedientDTO.getToken()) + "\n");

		return request.toString();

	}

	/**
	 * JSON creation for the service BindDocument
	 * 
	 */
	@Override
	public String maKeJSONBindFolder(AssignaDocumentsExpedientDTO assignaDocumentsExpedientDTO, String documentID) {
		// documentID is the method argument, not a DTO field. It is written as the last attribute,
		// so it has no trailing comma.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(assignaDocumentsExpedientDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.BINDDOCUMENT.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTBINDINGDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.FOLDERID.getValue()).append("\":\"")
				.append(assignaDocumentsExpedientDTO.getFolderID()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.MODIFIERID.getValue()).append("\":\"")
				.append(assignaDocumentsExpedientDTO.getModifierID()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTID.getValue()).append("\":\"")
				.append(documentID).append("\"");

		// Closes documentBindingData, then requestData and the root follow.
		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		System.out.println("maKeJSONBindFolder: "
				+ maskToken(request.toString(), assignaDocumentsExpedientDTO.getToken()) + "\n");

		return request.toString();
	}

	/**
	 * JSON creation for the service UnBindDocument
	 * 
	 */
	@Override
	public String maKeJSONUnbindFolder(DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO) {
		// Uses the same documentBindingData key and field set as binding. It differs in the
		// request code and in taking the document id from the DTO.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(desassignaDocumentsExpedientDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.UNBINDDOCUMENT.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTBINDINGDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.FOLDERID.getValue()).append("\":\"")
				.append(desassignaDocumentsExpedientDTO.getFolderID()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.MODIFIERID.getValue()).append("\":\"")
				.append(desassignaDocumentsExpedientDTO.getModifierID()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.DOCUMENTID.getValue()).append("\":\"")
				.append(desassignaDocumentsExpedientDTO.getDocumentID()).append("\"\n");

		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		System.out.println("maKeJSONUnbindFolder: "
				+ maskToken(request.toString(), desassignaDocumentsExpedientDTO.getToken()) + "\n");

		return request.toString();
	}

	/**
	 * JSON creation for the service GetFolder
	 * 
	 */
	@Override
	public String maKeJSONGetFolder(GetFolderDTO getFolderDTO) {
		// Read request: folder id and reader id under getFolderData, with request code GETFOLDER.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(getFolderDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.GETFOLDER.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.GETFOLDERDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.FOLDERID.getValue()).append("\":\"")
				.append(getFolderDTO.getFolderID()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.READERID.getValue()).append("\":\"")
				.append(getFolderDTO.getReaderID()).append("\"\n");

		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		// Prints with the token masked, like the other single-piece builders.
		System.out.println("maKeJSONGetFolder: "
				+ maskToken(request.toString(), getFolderDTO.getToken()) + "\n");

		return request.toString();
	}

	/**
	 * JSON creation for the service RemoveFolder
	 * 
	 */
	@Override
	public String maKeJSONRemoveFolder(BaixaLogicaExpedientDTO baixaLogicaExpedientDTO) {
		// Uses the FOLDER key, as createFolder does, to hold the folder id and remover id. The
		// request code is REMOVEFOLDER.
		StringBuilder request = new StringBuilder();

		request.append("{" + "\n");
		request.append("\"").append(EArestaRequestFields.TOKEN.getValue()).append("\":\"")
				.append(baixaLogicaExpedientDTO.getToken()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUEST.getValue()).append("\":\"")
				.append(EArestaRequestCodeMethods.REMOVEFOLDER.getValue()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REQUESTDATA.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.FOLDER.getValue()).append("\":{\n");

		request.append("\"").append(EArestaRequestFields.FOLDERID.getValue()).append("\":\"")
				.append(baixaLogicaExpedientDTO.getFolderId()).append("\",\n");

		request.append("\"").append(EArestaRequestFields.REMOVERID.getValue()).append("\":\"")
				.append(baixaLogicaExpedientDTO.getRemoverId()).append("\"\n");

		request.append("}\n");

		request.append("}\n");

		request.append("}\n");

		System.out.println("maKeJSONRemoveFolder: "
				+ maskToken(request.toString(), baixaLogicaExpedientDTO.getToken()) + "\n");

		return request.toString();
	}

	/**
	 * Hides the session token in text that is written to the log.
	 */
	private static String maskToken(String text, String token) {
		// Returns the text unchanged when the text or token is null, or the token is empty.
		// String.replace with an empty target would otherwise insert the mask between every
		// character.
		if (text == null || token == null || token.isEmpty()) {
			return text;
		}
		// Replaces every occurrence. For example, token abc in {"token":"abc"} gives
		// {"token":"****"}.
		return text.replace(token, "****");
	}

	private void probarDecodeFromByteArrayBase64(InputStream inputStream) throws Exception {
		final String RUTA_FICHERO_PDF = "D:\\PruebasAresta\\";
		final String NOMBRE_FICHERO_PDF_PRUEBA = "ficheroDecodeFromResponse.pdf";
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(RUTA_FICHERO_PDF + NOMBRE_FICHERO_PDF_PRUEBA);

			IOUtils.copy(inputStream, os);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			if (os != null) {
				os.close();
			}
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RetornAltaDocumentDTO createDocumentSincron(LoginDTO loginDTO, AltaDocumentDTO altaDocumentDTO) {

		// Starts as an empty result, so each failure path below can fill in code and description
		// on the same object.
		RetornAltaDocumentDTO retornAltaDocumentDTO = new RetornAltaDocumentDTO();

		try {
			// A fresh login is made on every call. Its token is later written onto the caller's
			// DTO.
			RetornLoginDTO retornLoginDTO = this.utilsRestClient.login(loginDTO);

			// Proceeds only when the login code equals EArestaResultCode.OK and the token is
			// non-null and non-empty. Otherwise the login's own code and description are returned.
			if (retornLoginDTO.getCode() != null && retornLoginDTO.getCode().equals(EArestaResultCode.OK.getValue())
					&& retornLoginDTO.getToken() != null && !retornLoginDTO.getToken().equals("")) {

				// Must be set before the start fragment is built, since that fragment copies the
				// token into the JSON.
				altaDocumentDTO.setToken(retornLoginDTO.getToken());
				// Montamos los JSON necesarios para crear el documento

				String start = this.maKeJSONCreateDocumentStart(altaDocumentDTO);
				String end = this.maKeJSONCreateDocumentEnd(altaDocumentDTO);
				// Built from the same list the end fragment used, so the closing braces match the
				// open signature string.
				String endSignatura = this.maKeJSONCreateDocumentEndSignatura(altaDocumentDTO.getSignatures());
				InputStream signatura = null;
				// Only the first signature's stream is sent; the JSON fragments leave its data string
				// open and give the others an empty one.
				if (altaDocumentDTO.getSignatures() != null && altaDocumentDTO.getSignatures().isEmpty() == false) {
					// Only the first signature's stream is read. This matches the data string the
					// end fragment left open after moving that signature last.
					signatura = altaDocumentDTO.getSignatures().get(0).getInputStream();
				}

				// Enviar el documento codificado a Aresta
				RetornExecuteHttp retornExecuteHttp = this.utilsRestClient.executePost(
						loginDTO.getUrl() + EArestaRequestMethods.CREATEDOCUMENT.getValue(),
						start,
						end,
						endSignatura,
						altaDocumentDTO.getInputStream(),
					    signatura);


				// Success here means the transport result code equals ECodigosGenericos.OK and a
				// non-empty body came back. The body is then parsed, and its code becomes the
				// returned answer.
				if (retornExecuteHttp.getResultCode().equals(ECodigosGenericos.OK.getValue())
						&& retornExecuteHttp.getResultJson() != null && !retornExecuteHttp.getResultJson().equals("")) {
					retornAltaDocumentDTO = this.utilsRestClient.getRetornAltaDocumentDTO(retornExecuteHttp.getResultJson());
					// A parsed code of INVALID is still returned as parsed. This branch only
					// prints the request, with the token masked and marker text in place of the
					// document and signature content.
					if ("INVALID".equals(retornAltaDocumentDTO.getCode())) {
						System.out.println("------------------------ARESTA DEVUELVE CODE INVALID ---------------------------");				
						System.out.print(maskToken(start, altaDocumentDTO.getToken()));
						System.out.print("<<Documento en base64>>");
						System.out.print(end);
						// The signature marker is printed only when a signature stream was picked,
						// mirroring what was actually posted.
						if (signatura != null) {
							System.out.print("<<Firma en base64>>");
						}
						System.out.print(endSignatura);

						System.out.println("------------------------ARESTA DEVUELVE CODE INVALID ---------------------------");
					}
				} else {
					// Transport failure or an empty body: the same request layout is printed, then
					// the transport's code and description are returned.
					System.out.println("------------------------ARESTA DEVUELVE ERROR ---------------------------");				
					System.out.print(maskToken(start, altaDocumentDTO.getToken()));
					System.out.print("<<Documento en base64>>");
					System.out.print(end);
					if (signatura != null) {
						System.out.print("<<Firma en base64>>");
					}
					System.out.print(endSignatura);

					System.out.println("------------------------ARESTA DEVUELVE ERROR ---------------------------");
					// The code here comes from the HTTP layer, not from the service, so callers
					// see ECodigosGenericos values on this path.
					retornAltaDocumentDTO.setCode(retornExecuteHttp.getResultCode());
					retornAltaDocumentDTO.setDescription(retornExecuteHttp.getDescription());
				}

			} else { 
					// The login failure's code and description are passed through, and nothing is
					// posted.
					retornAltaDocumentDTO.setCode(retornLoginDTO.getCode());
					retornAltaDocumentDTO.setDescription(retornLoginDTO.getDescription());
			}
		} catch (Exception e) {
			// Any Exception, including one from login or the parser, becomes code KO with the
			// exception message. This method prints the full stack trace, while the other Sincron
			// methods print only the message.
			retornAltaDocumentDTO.setCode(ECodigosGenericos.KO.getValue());
			retornAltaDocumentDTO.setDescription(e.getMessage());
			e.printStackTrace();
		}

		// Prints the final result DTO whichever path filled it.
		System.out.println("createDocument: " + retornAltaDocumentDTO.toString());

		return retornAltaDocumentDTO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RetornBaixaLogicaDocumentDTO removeDocumentSincron(LoginDTO loginDTO, BaixaLogicaDocumentDTO baixaLogicatDTO) {

		// Same login, post and result-mapping flow as createDocumentSincron. Here the whole
		// request is one string from maKeJSONRemoveDocument, posted with the two-argument
		// executePost.
		RetornBaixaLogicaDocumentDTO retornBaixaLogicaDTO = new RetornBaixaLogicaDocumentDTO();

		try {
			RetornLoginDTO retornLoginDTO = this.utilsRestClient.login(loginDTO);

			if (retornLoginDTO.getCode() != null && retornLoginDTO.getCode().equals(EArestaResultCode.OK.getValue())
					&& retornLoginDTO.getToken() != null && !retornLoginDTO.getToken().equals("")) {
				// Set before maKeJSONRemoveDocument is called in the post below, since the builder
				// copies the token into the body.
				baixaLogicatDTO.setToken(retornLoginDTO.getToken());
				// Enviar la baja del documento a Aresta
				RetornExecuteHttp retornExecuteHttp = this.utilsRestClient.executePost(
						loginDTO.getUrl() + EArestaRequestMethods.REMOVEDOCUMENT.getValue(),
						this.maKeJSONRemoveDocument(baixaLogicatDTO));

				// Same success rule: an OK transport code plus a non-empty body is parsed, and
				// anything else copies the transport code.
				if (retornExecuteHttp.getResultCode().equals(ECodigosGenericos.OK.getValue())
						&& retornExecuteHttp.getResultJson() != null && !retornExecuteHttp.getResultJson().equals("")) {

					retornBaixaLogicaDTO = this.utilsRestClient.getRetornBaixaLogicaDTO(retornExecuteHttp.getResultJson());

				} else {
					retornBaixaLogicaDTO.setCode(retornExecuteHttp.getResultCode());
					retornBaixaLogicaDTO.setDescription(retornExecuteHttp.getDescription());
				}
			} else {

				// The login failure's code and description are returned without posting.
				retornBaixaLogicaDTO.setCode(retornLoginDTO.getCode());
				retornBaixaLogicaDTO.setDescription(retornLoginDTO.getDescription());
			}
		} catch (Exception e) {
			// Exceptions map to KO with the message; only the message is printed.
			retornBaixaLogicaDTO.setCode(ECodigosGenericos.KO.getValue());
			retornBaixaLogicaDTO.setDescription(e.getMessage());
			System.out.println(e.getMessage());
		}

		System.out.println("removeDocument: " + retornBaixaLogicaDTO.toString());

		return retornBaixaLogicaDTO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RetornTancamentExpedientDTO closeFolderSincron(LoginDTO loginDTO, TancamentExpedientDTO tancamentExpedientDTO) {

		// Same login, post and mapping flow, using the close-folder builder and the CLOSEFOLDER
		// method path.
		RetornTancamentExpedientDTO retornTancamentExpedientDTO = new RetornTancamentExpedientDTO();

		try {
			RetornLoginDTO retornLoginDTO = this.utilsRestClient.login(loginDTO);

			if (retornLoginDTO.getCode() != null && retornLoginDTO.getCode().equals(EArestaResultCode.OK.getValue())
					&& retornLoginDTO.getToken() != null && !retornLoginDTO.getToken().equals("")) {
				// The token must be on the DTO before maKeJSONCloseFolder runs inside the post
				// call.
				tancamentExpedientDTO.setToken(retornLoginDTO.getToken());
				// Enviar el cierre del expediente a Aresta
				RetornExecuteHttp retornExecuteHttp = this.utilsRestClient.executePost(
						loginDTO.getUrl() + EArestaRequestMethods.CLOSEFOLDER.getValue(),
						this.maKeJSONCloseFolder(tancamentExpedientDTO));

				// Parsed only for an OK transport code with a non-empty body; otherwise the
				// transport code and description are copied.
				if (retornExecuteHttp.getResultCode().equals(ECodigosGenericos.OK.getValue())
						&& retornExecuteHttp.getResultJson() != null && !retornExecuteHttp.getResultJson().equals("")) {

					retornTancamentExpedientDTO = this.utilsRestClient.getRetornTancamentExpedientDTO(retornExecuteHttp.getResultJson());

				} else {
					retornTancamentExpedientDTO.setCode(retornExecuteHttp.getResultCode());
					retornTancamentExpedientDTO.setDescription(retornExecuteHttp.getDescription());
				}
			} else {

				// The login failure's code and description are returned without posting.
				retornTancamentExpedientDTO.setCode(retornLoginDTO.getCode());
				retornTancamentExpedientDTO.setDescription(retornLoginDTO.getDescription());
			}
		} catch (Exception e) {
			retornTancamentExpedientDTO.setCode(ECodigosGenericos.KO.getValue());
			retornTancamentExpedientDTO.setDescription(e.getMessage());
			System.out.println(e.getMessage());
		}

		System.out.println("closeFolder: " + retornTancamentExpedientDTO.toString());

		return retornTancamentExpedientDTO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RetornDesassignaDocumentsExpedientDTO unbindDocumentSincron(LoginDTO loginDTO, DesassignaDocumentsExpedientDTO desassignaDocumentsExpedientDTO) {

		// Same login, post and mapping flow, using the unbind builder and the UNBINDDOCUMENT
		// method path.
		RetornDesassignaDocumentsExpedientDTO retornDesassignaDocumentsExpedientDTO = new RetornDesassignaDocumentsExpedientDTO();

		try {
			RetornLoginDTO retornLoginDTO = this.utilsRestClient.login(loginDTO);

			if (retornLoginDTO.getCode() != null && retornLoginDTO.getCode().equals(EArestaResultCode.OK.getValue())
					&& retornLoginDTO.getToken() != null && !retornLoginDTO.getToken().equals("")) {
				// The token must be on the DTO before maKeJSONUnbindFolder builds the body in the
				// call below.
				desassignaDocumentsExpedientDTO.setToken(retornLoginDTO.getToken());
				// Enviar la desasignación del documento a Aresta
				RetornExecuteHttp retornExecuteHttp = this.utilsRestClient.executePost(
						loginDTO.getUrl() + EArestaRequestMethods.UNBINDDOCUMENT.getValue(),
						this.maKeJSONUnbindFolder(desassignaDocumentsExpedientDTO));

				// Parsed only for an OK transport code with a non-empty body; otherwise the
				// transport code and description are copied.
				if (retornExecuteHttp.getResultCode().equals(ECodigosGenericos.OK.getValue())
						&& retornExecuteHttp.getResultJson() != null && !retornExecuteHttp.getResultJson().equals("")) {

					retornDesassignaDocumentsExpedientDTO = this.utilsRestClient.getRetornDesassignaDocumentsExpedientDTO(retornExecuteHttp.getResultJson());

				} else {
					retornDesassignaDocumentsExpedientDTO.setCode(retornExecuteHttp.getResultCode());
					retornDesassignaDocumentsExpedientDTO.setDescription(retornExecuteHttp.getDescription());
				}
			} else {

				retornDesassignaDocumentsExpedientDTO.setCode(retornLoginDTO.getCode());
				retornDesassignaDocumentsExpedientDTO.setDescription(retornLoginDTO.getDescription());
			}
		} catch (Exception e) {
			// Exceptions map to KO with the message, and the partly filled result is returned.
			retornDesassignaDocumentsExpedientDTO.setCode(ECodigosGenericos.KO.getValue());
			retornDesassignaDocumentsExpedientDTO.setDescription(e.getMessage());
			System.out.println(e.getMessage());
		}

		System.out.println("unbindDocument: " + retornDesassignaDocumentsExpedientDTO.toString());

		return retornDesassignaDocumentsExpedientDTO;
	}
}
