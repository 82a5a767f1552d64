package com.taldevex.net;

import com.taldevex.crypto.cryptoBlockCipher;
import com.taldevex.crypto.cryptoBlowfishCipher;
import com.taldevex.crypto.cryptoEncryptedInputStream;
import com.taldevex.crypto.cryptoEncryptedOutputStream;
import com.taldevex.crypto.cryptoTeaCipher;
import com.taldevex.crypto.cryptoUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
* netEncryptionHandler sets up the network streams
* depending on whether the network connection is encrypted
* or not.  If the netEncryptionHandler is passed
* the socket that is used locally, it will wrap the socket streams
* with Cipher Streams when asked for the Socket Streams.
*/
public final class netEncryptionHandler {

	/**
	* Local socket that is used to connect to the remote
	* NetworkServer. The Socket is passed to this class
	* so that the streams can be accessed.
	*/
	private Socket m_Socket = null;

	/**
	* The compress exchange key.
	*/
	private String m_StrExchangeKey = netConstants.INITIAL_KEY_EXCHANGE;

	/**
	* Default constructor.  The
	* Socket must be set before this class can be used.
	*
	*/
	public netEncryptionHandler() {
	}

	/**
	* Constructor taking the socket.  The Socket is used
	* in order to access the streams that are set up.
	*
	* @param socket The already connected socket to the remote Server.
	*/
	public netEncryptionHandler(Socket socket) {
		this.m_Socket = socket;
	}

	/**
	* Modifies the Socket associated with this class. The
	* m_Socket streams will be accessed when creating the local
	* IO streams.
	*/
	public void setSocket(Socket socket) {
		this.m_Socket = socket;
	}

	/**
	* Obtains the data input streams from the underlying Socket
	*
	* @exception IOException If the input stream cannot be retrieved.
	*/
	public InputStream getInputStream() throws IOException {
		// m_Socket is null after the default constructor until setSocket is called, so this throws
		// NullPointerException before then.
		return m_Socket.getInputStream();
	}

	/**
	* Obtains the data output streams from the underlying Socket
	*
	* @exception IOException If the output stream cannot be retrieved.
	*/
	public OutputStream getOutputStream() throws IOException {
		return m_Socket.getOutputStream();
	}

	/**
	* Obtains the data streams for the negotiation.  If encryption is requested
	* the stream is wrapped with a TEA cipher using the exchange key.
	*
	* @param bEncrypt boolean to denote whether a network stream for encryption/decryption will be needed
	* @exception IOException If the input streads cannot be retrieved.
	*/
	public DataInputStream getInitialDataInputStream(boolean bEncrypt) throws IOException {

		DataInputStream dataInputStream;

		// The plain wrapper is the default, and it is replaced when encryption is requested.
		// Either way it reads the socket's input stream.
		dataInputStream = new DataInputStream(getInputStream());

		if (bEncrypt) {

			// TEA is symmetric, so the other end must use the same exchange key for this
			// negotiation stream to decode.
			dataInputStream = new DataInputStream(new cryptoEncryptedInputStream(new cryptoTeaCipher(m_StrExchangeKey), getInputStream()));

		}
		return dataInputStream;

	}

	/**
	* Obtains the data streams for the negotiation.  If encryption is requested
	* the stream is wrapped with a TEA cipher using the exchange key.
	*
	* @param bEncrypt boolean to denote whether a network stream for encryption/decryption will be needed
	* @exception IOException If the output streams cannot be retrieved.
	*/
	public DataOutputStream getInitialDataOutputStream(boolean bEncrypt) throws IOException {

		DataOutputStream dataOutputStream;
		dataOutputStream = new DataOutputStream(getOutputStream());

		if (bEncrypt) {

			// This mirrors getInitialDataInputStream, so both ends of a negotiation must pass the
			// same bEncrypt value.
			dataOutputStream = new DataOutputStream(new cryptoEncryptedOutputStream(new cryptoTeaCipher(m_StrExchangeKey), getOutputStream()));

		}
		return dataOutputStream;

	}



	/**
	* Obtains a decypted client-server stream for the specified Cipher.  If encryption is required, it
	* is inherently taken care of at this level.
	*
	* @param inputStream The InputStream for the designated actual Socket.
	* @param key The key used by the cipher.
	* @param encryptionAlgorithm A string indicating the Cipher to be used, or "<none>".
	* @param bEncrypt Whether a one-time encryption stream has been negotiated.
	* @exception IOException When a proper stream cannot be established, as for an unknown cipher.
	*/
	public DataInputStream getRequestedDataInputStream(InputStream inputStream, String key, String encryptionAlgorithm, boolean bEncrypt) throws IOException {

		DataInputStream dataInputStream = new DataInputStream(inputStream);
		cryptoBlockCipher blockCipherMethod = null;

		if (!encryptionAlgorithm.equalsIgnoreCase("<none>")) {

			blockCipherMethod = cryptoUtils.getCipherFromName(encryptionAlgorithm, key);

			// bEncrypt takes precedence over the named cipher: the stream uses Blowfish with the
			// given key whatever name was passed.
			if (bEncrypt) {

				dataInputStream = new DataInputStream(new cryptoEncryptedInputStream(new cryptoBlowfishCipher(key),inputStream));

			} else if (blockCipherMethod != null) {

				dataInputStream = new DataInputStream(new cryptoEncryptedInputStream(blockCipherMethod, inputStream));

			} else {

				throw new IOException("Unknown cipher " + encryptionAlgorithm);

			}
		} else if (bEncrypt) {

			dataInputStream = new DataInputStream(new cryptoEncryptedInputStream(new cryptoBlowfishCipher(key),inputStream));

		}
		return dataInputStream;

	}


	/**
	 * Obtains an encrypted client-server stream for the specified Cipher.
	 *
	 * @param outputStream The OutputStream for the designated actual Socket.
	 * @param key The key used by the cipher.
	 * @param encryptionAlgorithm A string inducating the Cipher to be used for encryption.
	 * @param bEncrypt A boolean to decide whether to use a system encryption key or not.
	 * @exception IOException For an unknown cipher. */
	public DataOutputStream getRequestedDataOutputStream(OutputStream outputStream, String key, String encryptionAlgorithm, boolean bEncrypt) throws IOException {

		// The cipher is chosen by the same rules as getRequestedDataInputStream. The two ends only
		// understand each other when they pass the same algorithm, key and flag.
		DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
		cryptoBlockCipher blockCipherMethod = null;

		if (!encryptionAlgorithm.equalsIgnoreCase("<none>")) {

			blockCipherMethod = cryptoUtils.getCipherFromName(encryptionAlgorithm, key);

			if (bEncrypt) {

				dataOutputStream = new DataOutputStream(new cryptoEncryptedOutputStream(new cryptoBlowfishCipher(key), outputStream));

			} else if (blockCipherMethod != null) {

				dataOutputStream = new DataOutputStream(new cryptoEncryptedOutputStream(blockCipherMethod, outputStream));

			} else {

				throw new IOException("Unknown cipher " + encryptionAlgorithm);

			}
		} else if (bEncrypt) {

			dataOutputStream = new DataOutputStream(new cryptoEncryptedOutputStream(new cryptoBlowfishCipher(key), outputStream));

		}
		return dataOutputStream;

	}

}
