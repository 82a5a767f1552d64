package com.taldevex.crypto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
* Decrypts what is read, byte for byte, with the cipher in counter mode; it reads
* no more from the underlying stream than it is asked for.
*/
public class cryptoEncryptedInputStream extends FilterInputStream {

	private final cryptoKeyStream m_KeyStream;

	public cryptoEncryptedInputStream(cryptoBlockCipher cipher, InputStream in) {
		super(in);
		m_KeyStream = new cryptoKeyStream(cipher);
	}

	public int read() throws IOException {
		byte[] b = new byte[1];
		// Masking gives 0 to 255, so a data byte of 0xFF is never mistaken for end of stream.
		return read(b, 0, 1) < 0 ? -1 : b[0] & 0xFF;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int nRead = in.read(b, off, len);
		// The key stream advances only by the bytes actually read, so it stays aligned with the
		// writer's key stream.
		if (nRead > 0) {
			m_KeyStream.apply(b, off, nRead);
		}
		return nRead;
	}

}
