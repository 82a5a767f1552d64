/*
 * Checks that readReset fills the array without consuming the bytes, and that close leaves the
 * stream usable, so a later read still gets all four bytes from the start.
 */
package com.taldevex.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class netBufferedInputStreamTest {

	@Test
	public void readResetPeeksAndCloseLeavesTheStreamOpen() throws Exception {
		// The 16-byte buffer is larger than the four bytes of data.
		netBufferedInputStream in = new netBufferedInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 3, 4 }), 16);
		byte[] peek = new byte[2];
		assertEquals(2, in.readReset(peek));
		assertArrayEquals(new byte[] { 1, 2 }, peek);
		in.close();
		byte[] all = new byte[4];
		assertEquals(4, in.read(all));
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, all);
	}

}
