package com.taldevex.crypto;

import java.nio.ByteBuffer;

/**
* The key stream of counter mode, shared by the encrypted streams: the cipher encrypts
* block 0, 1, 2, ... of a counter, and each data byte is combined with the next key byte.
* Encrypting and decrypting are the same operation.
*/
final class cryptoKeyStream {

	private final cryptoBlockCipher m_Cipher;
	private final byte[] m_Counter;
	private final byte[] m_Block;
	private long m_BlockNumber = 0;
	private int m_Pos;

	cryptoKeyStream(cryptoBlockCipher cipher) {
		m_Cipher = cipher;
		m_Counter = new byte[cipher.getBlockSize()];
		m_Block = new byte[m_Counter.length];
		// Starting at the end of the block makes the first apply encrypt counter block 0.
		m_Pos = m_Block.length;
	}

	/**
	* Combines len bytes of b, from off, with the next bytes of the key stream, in place.
	*/
	void apply(byte[] b, int off, int len) {
		for (int i = off; i < off + len; i++) {
			if (m_Pos == m_Block.length) {
				// The block number goes big-endian into the last 8 bytes, so the block must be at
				// least 8 bytes. With 8-byte blocks, applying 20 bytes uses blocks 0, 1 and 2 and
				// leaves m_Pos at 4.
				ByteBuffer.wrap(m_Counter).putLong(m_Counter.length - 8, m_BlockNumber++);
				m_Cipher.encryptBlock(m_Counter, m_Block);
				m_Pos = 0;
			}
			b[i] ^= m_Block[m_Pos++];
		}
	}

}
