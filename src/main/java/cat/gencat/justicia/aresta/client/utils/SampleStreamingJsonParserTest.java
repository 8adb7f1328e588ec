/*
 * Reads a JSON-like stream one character at a time and passes each named value to a public handler
 * found by reflection, named "on" plus the exact key. InputStream handlers read their value
 * straight from the stream, while String handlers get the raw text buffered since the key. The
 * handlers share fields, so onDocumentData relies on DocumentID and DocumentDataEncodedSize
 * appearing earlier; otherwise it prints a null ID and limits the content to zero bytes.
 */
package cat.gencat.justicia.aresta.client.utils;

import cat.gencat.justicia.epexx.utils.Base64Decoder;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

//Stores token context data
public class SampleStreamingJsonParserTest {
	private String code;
	private String documentID;
	private long expectedBase64Size;
	
	//Process tokens as they're found
	public void onCode (InputStream inputStream) throws Exception {
		code = parseString(inputStream);
	}
	
	public void onDocumentID (InputStream inputStream) throws Exception {
		documentID = parseString(inputStream);
	}

	public void onDocumentDataEncodedSize (String previousTextContent) throws Exception {
		expectedBase64Size = parseLong(previousTextContent);
	}

	public void onDocumentData (InputStream inputStream) throws Exception {
		System.out.print("Content of " + documentID + ": \"");
		OutputStream os = System.out;
		readBase64Content(inputStream,expectedBase64Size,os);
		System.out.println("\"");
	}
	
	public void onSignerID (InputStream inputStream) throws Exception {
		System.out.println("SignerID: " + parseString(inputStream));
	}
	
	//Parse complete request and dispatch tokens to registered handlers
	public void parse (InputStream inputStream) throws Exception {
		StringBuilder buffer = new StringBuilder();
		int rb;
		
		rb = inputStream.read();
		while (rb != -1) {
			if (rb == '"') {
				if (!readMoreRequestContent(buffer,inputStream))
					//The quote opens the next token: process it again
					continue;
			} else
				buffer.append((char)rb);
			rb = inputStream.read(); 
		}
	}
	
	private String parseString (InputStream inputStream) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append('"');
		int rb=-1;
		//Ignore escape characters
		boolean isScaping = false;
		// A backslash is never copied and marks the next character as content, so an escaped quote
		// does not end the string. The result is wrapped in quotes, so onCode stores "abc" with
		// its quotes.
		while ((rb=inputStream.read())!=-1 && (rb!='"' || isScaping)) {
			if (rb=='\\')
				isScaping = !isScaping;
			else {
				sb.append((char)rb);
				isScaping = false;
			}
		}
		sb.append('"');
		return sb.toString();
	}
	
	private long parseLong (String text) throws Exception {
		// Takes the text between the first colon and the first comma, falling back to a closing
		// brace or bracket. For "DocumentDataEncodedSize": 1234, this gives 1234.
		int indBegin = text.indexOf(':');
		if (indBegin<0)
			throw new Exception("expected long value not found");
		int indEnd = text.indexOf(',');
		if (indEnd < 0)
			indEnd = text.indexOf('}');
		if (indEnd < 0)
			indEnd = text.indexOf(']');
		if (indEnd < 0)
			throw new Exception("expected long value not found");
		return Long.parseLong(text.substring(indBegin+1, indEnd).trim());
	}
	
	private boolean readMoreRequestContent (StringBuilder buffer, InputStream inputStream) throws Exception {
		Method onPropertyCallback = null;
		boolean incomingInputStreamBeingRead = true;
		
		String previousTextContent = buffer.toString();
		
		//Clear buffer
		buffer.delete(0,buffer.length());
		
		//Check for pair name:value...
		if (previousTextContent.startsWith("\"")) {
			//Property name is the text between the leading quotes
			String onPropertyCallbackName = "on" + previousTextContent.substring(1, previousTextContent.indexOf('"', 1));
			try {
				// getMethod finds only public methods, including subclass ones through getClass,
				// so a handler must be public. The InputStream form wins when both forms exist.
				onPropertyCallback = this.getClass().getMethod(onPropertyCallbackName, InputStream.class);
			} catch (NoSuchMethodException nsex) {
				try {
					onPropertyCallback = this.getClass().getMethod(onPropertyCallbackName, String.class);
					incomingInputStreamBeingRead = false;
				} catch (NoSuchMethodException e) {}
			}
		}
		
		if (onPropertyCallback != null) {
			try {
				onPropertyCallback.invoke(this, incomingInputStreamBeingRead ? inputStream:previousTextContent);
			} catch (Throwable t) {
				throw new Exception("Error invoking " + onPropertyCallback.getName() + ": " + (t.getCause()!=null ? t.getCause().getMessage():t.getMessage()));
			}
		} else //Not a pair name:value?
			buffer.append(parseString(inputStream));
		return incomingInputStreamBeingRead;
	}
	
	private void readBase64Content (InputStream parentInputStream, long expectedInputSize, OutputStream os) throws Exception {
		// The size limit stops the decoder at the value's end, and the closing quote must then be
		// the very next byte of the parent stream.
		InnerInputStream innerInputStream = new InnerInputStream(parentInputStream, expectedInputSize);
		Base64Decoder decoder = new Base64Decoder(innerInputStream,os);
		decoder.process();
		if ('"' != parentInputStream.read())
			throw new Exception("unexpected huge string ending character");
	}
}
