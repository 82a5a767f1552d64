package com.taldevex.net;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
* netBufferedInputStream is a wrapper class for the 
* BufferedInputStream.  The constructor takes a buffer size that will be
* used internally by the buffered input stream.  This class adds the functionallity
* of retrieving the current buffer without increasing the position (reset).
*/
public class netBufferedInputStream extends BufferedInputStream {
	
	
		/**
	* Holds the current buffer length
	*/
	private int m_Length;
	
	/**
	* Constructor takes an inputstream and a buffer size that
	* you wish to buffer.
	*/
	public netBufferedInputStream(InputStream in, int size) {
		super(in, size);
		// The buffer size is kept because readReset uses it as the mark limit.
		m_Length = size;
	}
	
	/**
	* Read the next data in the queue without incrementing
	* the current pointer.  
	*/
	public int readReset(byte [] byAry) throws IOException {
		// The mark limit equals the buffer size, so pass an array no longer than that size.
		// Reading past the limit can drop the mark and make reset fail.
		super.mark(m_Length);
		// This may read fewer bytes than the array holds, and returns -1 at end of stream.
		int nBytesRead = super.read(byAry);
		// Rewinds to the mark, so the next read returns the same bytes again.
		super.reset();
		return nBytesRead;
	}

	/**
	* Close was overriden so that the underlying input stream is not closed.
	*/
	public synchronized void close() throws IOException {
	}
	
	
}
