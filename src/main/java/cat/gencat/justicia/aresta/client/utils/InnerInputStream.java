/*
 * Wraps a parent stream so readers see at most a given number of bytes. The remaining count is
 * kept in numBytesLeft, and end of stream is reported once that count is spent or the parent ends.
 */
package cat.gencat.justicia.aresta.client.utils;

import java.io.IOException;
import java.io.InputStream;

//Reads at most a fixed number of bytes from the parent stream
public class InnerInputStream extends InputStream {
	private InputStream parentInputStream;
	private long numBytesLeft;
	
	public InnerInputStream (InputStream parentInputStream, long maxBytesToRead) throws Exception {
		this.parentInputStream = parentInputStream;
		this.numBytesLeft = maxBytesToRead;
	}
	
	public int read () throws IOException {
		int b;
		if (numBytesLeft>0) {
			numBytesLeft--;
			b = parentInputStream.read();
			if (b == -1)
				numBytesLeft = 0;
		} else
			b = -1;
		return b;
	}
	
	public int available() throws IOException {
		int avail = parentInputStream.available();
		if (numBytesLeft<avail)
			return (int)numBytesLeft;
		else
			return avail;
	}
	
	public int read (byte[] b) throws IOException {
		return read(b,0,b.length);
	}
	
	public int read (byte[] b, int off, int len) throws IOException {
		int rb;
		if (numBytesLeft>0) {
			// bmax clamps len to the room left in b after off, and the count then caps it again.
			// With b.length 10, off 4, len 8 and 3 bytes left, bmax is 6 and only 3 are read.
			int bmax = b.length-off < len ? b.length-off : len;
			if (bmax<=numBytesLeft)
				rb = parentInputStream.read(b, off, bmax);
			else
				rb = parentInputStream.read(b, off, (int)numBytesLeft);
			if (rb == -1)
				numBytesLeft = 0;
			else
				numBytesLeft = numBytesLeft-rb;
		} else
			rb = -1;
		return rb;
	}
}
