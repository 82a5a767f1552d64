/*
 * Wraps a Reader so that reading stops after a fixed character count, even when the underlying
 * reader holds more.
 */
package com.taldevex.net;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
* A reader that carries its declared length and gives no more characters than it.
*/
public class netLengthedReader extends FilterReader {

	private final int m_Length;
	private int m_Remaining;

	public netLengthedReader(Reader in, int length) {
		super(in);
		m_Length = length;
		m_Remaining = length;
	}

	public int getLength() {
		return m_Length;
	}

	public int read() throws IOException {
		char[] c = new char[1];
		return read(c, 0, 1) < 0 ? -1 : c[0];
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		if (m_Remaining <= 0) {
			return -1;
		}
		// The request is capped at m_Remaining, so with 5 characters left and len 64 only 5 are
		// read, and every later call returns -1.
		int nRead = in.read(cbuf, off, Math.min(len, m_Remaining));
		if (nRead > 0) {
			m_Remaining -= nRead;
		}
		return nRead;
	}

}
