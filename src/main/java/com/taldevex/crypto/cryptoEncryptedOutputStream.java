/*
 * Encrypts what is written with a counter-mode key stream that runs on across writes, then passes
 * the result to the wrapped stream.
 */
package com.taldevex.crypto;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
* Encrypts what is written, byte for byte, with the cipher in counter mode.
*/
public class cryptoEncryptedOutputStream extends FilterOutputStream {

	private final cryptoKeyStream m_KeyStream;

	public cryptoEncryptedOutputStream(cryptoBlockCipher cipher, OutputStream out) {
		super(out);
		m_KeyStream = new cryptoKeyStream(cipher);
	}

	public void write(int b) throws IOException {
		write(new byte[] { (byte) b }, 0, 1);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		// A copy, so the in-place XOR leaves the caller's array as plaintext.
		byte[] data = Arrays.copyOfRange(b, off, off + len);
		m_KeyStream.apply(data, 0, len);
		out.write(data);
	}

}
