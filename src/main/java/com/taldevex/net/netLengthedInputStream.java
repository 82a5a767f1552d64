/*
 * Wraps a byte stream so that reading stops after a fixed count, even when the underlying stream
 * holds more bytes.
 */
package com.taldevex.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
* An input stream that carries its declared length and gives no more bytes than it.
*/
public class netLengthedInputStream extends FilterInputStream {

	private final int m_Length;
	private int m_Remaining;

	public netLengthedInputStream(InputStream in, int length) {
		super(in);
		m_Length = length;
		m_Remaining = length;
	}

	public int getLength() {
		return m_Length;
	}

	public int read() throws IOException {
		byte[] b = new byte[1];
		// This goes through the array read so that the byte counts against the limit, and the 0xFF
		// mask keeps bytes 128 to 255 from coming back negative.
		return read(b, 0, 1) < 0 ? -1 : b[0] & 0xFF;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		if (m_Remaining <= 0) {
			return -1;
		}
		// The request is capped at m_Remaining, so with 3 bytes left and len 10 only 3 are asked
		// for.
		int nRead = in.read(b, off, Math.min(len, m_Remaining));
		if (nRead > 0) {
			m_Remaining -= nRead;
		}
		return nRead;
	}

}
