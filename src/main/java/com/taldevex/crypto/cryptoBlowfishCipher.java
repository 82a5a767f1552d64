/*
 * Adapts the JDK's Blowfish to cryptoBlockCipher: one Cipher in ECB mode without padding, so each
 * call encrypts one block on its own, which is all counter mode needs; checked security exceptions
 * become unchecked ones.
 */
package com.taldevex.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
* Blowfish through the JDK's javax.crypto; the key is the bytes of the key string (ISO-8859-1).
*/
public class cryptoBlowfishCipher implements cryptoBlockCipher {

	private final Cipher m_Cipher;

	public cryptoBlowfishCipher(String key) {
		try {
			m_Cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
			m_Cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "Blowfish"));
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public int getBlockSize() {
		return m_Cipher.getBlockSize();
	}

	public void encryptBlock(byte[] in, byte[] out) {
		try {
			// doFinal ends each operation, so no state carries from block to block; in must span
			// whole blocks.
			m_Cipher.doFinal(in, 0, in.length, out, 0);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

}
