package com.taldevex.crypto;

/**
* A block cipher as the encrypted streams use it: they run it in counter mode,
* so they only ever encrypt, turning a block counter into key stream.
*/
public interface cryptoBlockCipher {

	/**
	* The block size in bytes.
	*/
	int getBlockSize();

	/**
	* Encrypts one block of getBlockSize() bytes from in into out.
	*/
	void encryptBlock(byte[] in, byte[] out);

}
