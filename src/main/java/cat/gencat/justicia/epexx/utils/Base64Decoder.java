package cat.gencat.justicia.epexx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * La classe <code>Base64Decoder</code> descodifica
 * el base64 que llegeix i n'escriu els bytes a la sortida, sense tancar-la.
 *
 */
public class Base64Decoder {

	private final InputStream inputStream;

	private final OutputStream outputStream;

	public Base64Decoder(InputStream inputStream, OutputStream outputStream) {
		this.inputStream = inputStream;
		this.outputStream = outputStream;
	}

	public void process() throws IOException {
		// The decoding happens while copying, so the content is never held whole in memory.
		// Malformed base64 surfaces as an IOException. The output is flushed but left open for the
		// caller.
		Base64.getDecoder().wrap(inputStream).transferTo(outputStream);
		outputStream.flush();
	}
}
