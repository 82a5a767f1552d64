/*
 * Checks the block ciphers and the stream wrappers built on them. TEA and Blowfish each encrypt
 * one 8-byte block, and the test compares the result with known-answer vectors. Cipher lookup by
 * name ignores case and returns null for a name it doesn't know. A TEA-encrypted stream has to
 * change the bytes on the wire and restore them exactly when they are read back with the same key.
 */
package com.taldevex.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;
import org.junit.Test;

public class cryptoTest {

	private static byte[] hex(String s) {
		return HexFormat.of().parseHex(s);
	}

	private static String keyOf(String hex) {
		// ISO-8859-1 maps each byte from 0 to 255 to the char with the same value, so the key
		// string holds exactly the decoded hex bytes.
		return new String(hex(hex), StandardCharsets.ISO_8859_1);
	}

	private static byte[] encrypt(cryptoBlockCipher cipher, String plainHex) {
		// Both ciphers tested here work on 64-bit blocks, so the output is always 8 bytes.
		byte[] out = new byte[8];
		cipher.encryptBlock(hex(plainHex), out);
		return out;
	}

	@Test
	public void teaGivesThePublishedVector() {
		assertArrayEquals(hex("41ea3a0a94baa940"), encrypt(new cryptoTeaCipher(keyOf("00000000000000000000000000000000")), "0000000000000000"));
	}

	@Test
	public void blowfishGivesThePublishedVectors() {
		assertArrayEquals(hex("4ef997456198dd78"), encrypt(new cryptoBlowfishCipher(keyOf("0000000000000000")), "0000000000000000"));
		assertArrayEquals(hex("61f9c3802281b096"), encrypt(new cryptoBlowfishCipher(keyOf("0123456789abcdef")), "1111111111111111"));
	}

	@Test
	public void cipherNamesAreKnownInEitherCase() {
		assertTrue(cryptoUtils.getCipherFromName("tea", "k") instanceof cryptoTeaCipher);
		assertTrue(cryptoUtils.getCipherFromName("BLOWFISH", "key-1234") instanceof cryptoBlowfishCipher);
		// A name that isn't known gives null rather than an exception.
		assertNull(cryptoUtils.getCipherFromName("DES", "key-1234"));
	}

	@Test
	public void streamsRoundTripAndDifferOnTheWire() throws Exception {
		byte[] data = new byte[1000];
		for (int i = 0; i < data.length; i++) {
			// The repeating pattern 0 to 6 is far from random, so a copy that passed through
			// unchanged would fail the next check.
			data[i] = (byte) (i % 7);
		}
		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		cryptoEncryptedOutputStream out = new cryptoEncryptedOutputStream(new cryptoTeaCipher("session"), wire);
		// A single-byte write followed by a bulk write covers both write paths, and the reader
		// does the same with read and then readFully.
		out.write(data[0]);
		out.write(data, 1, data.length - 1);
		// The flush pushes any buffered bytes into wire before its contents are read.
		out.flush();
		assertFalse(Arrays.equals(data, wire.toByteArray()));

		byte[] back = new byte[data.length];
		// A new cipher built from the same key string is enough to decrypt, with no state shared
		// with the writer.
		DataInputStream in = new DataInputStream(new cryptoEncryptedInputStream(new cryptoTeaCipher("session"), new ByteArrayInputStream(wire.toByteArray())));
		back[0] = (byte) in.read();
		in.readFully(back, 1, back.length - 1);
		assertArrayEquals(data, back);
	}

}
