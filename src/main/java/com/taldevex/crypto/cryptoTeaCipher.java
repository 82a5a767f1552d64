package com.taldevex.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
* TEA, the Tiny Encryption Algorithm: a 64-bit block, a 128-bit key and 32 rounds.
* The key is the first 16 bytes of the key string (ISO-8859-1), padded with zeros.
*/
public class cryptoTeaCipher implements cryptoBlockCipher {

	private static final int DELTA = 0x9E3779B9;

	private final int[] m_Key = new int[4];

	public cryptoTeaCipher(String key) {
		// For example, key "abc" gives m_Key = { 0x61626300, 0, 0, 0 }, and bytes past the 16th
		// are dropped.
		ByteBuffer bytes = ByteBuffer.wrap(Arrays.copyOf(key.getBytes(StandardCharsets.ISO_8859_1), 16));
		for (int i = 0; i < 4; i++) {
			m_Key[i] = bytes.getInt();
		}
	}

	public int getBlockSize() {
		return 8;
	}

	public void encryptBlock(byte[] in, byte[] out) {
		ByteBuffer block = ByteBuffer.wrap(in);
		int v0 = block.getInt(0);
		int v1 = block.getInt(4);
		int sum = 0;
		for (int i = 0; i < 32; i++) {
			sum += DELTA;
			v0 += ((v1 << 4) + m_Key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + m_Key[1]);
			// >>> is needed because Java ints are signed. v1 uses the v0 just updated, and every
			// sum wraps modulo 2^32.
			v1 += ((v0 << 4) + m_Key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + m_Key[3]);
		}
		ByteBuffer.wrap(out).putInt(0, v0).putInt(4, v1);
	}

}
