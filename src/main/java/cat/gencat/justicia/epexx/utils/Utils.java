package cat.gencat.justicia.epexx.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

/**
 * La classe <code>Utils</code> conté
 * les utilitats per escriure el JSON de les peticions i xifrar la contrasenya.
 *
 */
public class Utils {

	private Utils() {
	}

	/**
	 * Afegeix "nom":"valor" a la petició; un valor nul no escriu res i retorna addComa sense canvis.
	 */
	public static boolean addStringAttribute(StringBuilder request, String name, String value, boolean addComa) {
		// Returning addComa unchanged for null keeps the next attribute from getting a stray
		// leading comma. For example, a null user followed by a password gives {"password":...}
		// with no comma.
		return value == null ? addComa : addAttribute(request, name, quote(value), addComa);
	}

	public static boolean addBooleanAttribute(StringBuilder request, String name, Boolean value, boolean addComa) {
		return value == null ? addComa : addAttribute(request, name, value.toString(), addComa);
	}

	public static boolean addNumberAttribute(StringBuilder request, String name, Number value, boolean addComa) {
		return value == null ? addComa : addAttribute(request, name, value.toString(), addComa);
	}

	/**
	 * Afegeix "valor" com a element d'un array JSON, amb la mateixa regla per a la coma.
	 */
	public static boolean addValueToJsonArray(StringBuilder request, String value, boolean addComa) {
		if (value == null) {
			return addComa;
		}
		// The separator is written before the value, so the first element must be passed addComa
		// false. Every call that writes returns true.
		request.append(addComa ? ",\n" : "").append(quote(value));
		return true;
	}

	/**
	 * Retorna el resum SHA-256 de la contrasenya, en base64.
	 */
	public static String getEncriptPwd(String pwd) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// Hashing the UTF-8 bytes makes the same password give the same digest on every
			// platform. The 32 digest bytes become 44 base64 characters. A null pwd throws
			// NullPointerException.
			return Base64.getEncoder().encodeToString(digest.digest(pwd.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is not expected in practice.
			throw new IllegalStateException(e);
		}
	}

	private static boolean addAttribute(StringBuilder request, String name, String jsonValue, boolean addComa) {
		request.append(addComa ? ",\n" : "").append(quote(name)).append(":").append(jsonValue);
		return true;
	}

	private static String quote(String value) {
		// Quotes, backslashes and control characters are escaped so a value cannot break the JSON.
		// For example, informe "final".pdf is written as "informe \"final\".pdf".
		return "\"" + new String(JsonStringEncoder.getInstance().quoteAsString(value)) + "\"";
	}
}
