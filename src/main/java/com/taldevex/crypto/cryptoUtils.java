package com.taldevex.crypto;

/**
* Cipher helpers.
*/
public final class cryptoUtils {

	private cryptoUtils() {
	}

	/**
	* The cipher of that name (TEA or Blowfish, in either case) with the key, or null for any other name.
	*/
	public static cryptoBlockCipher getCipherFromName(String name, String key) {
		if (name.equalsIgnoreCase("TEA")) {
			return new cryptoTeaCipher(key);
		}
		if (name.equalsIgnoreCase("Blowfish")) {
			return new cryptoBlowfishCipher(key);
		}
		return null;
	}

}
