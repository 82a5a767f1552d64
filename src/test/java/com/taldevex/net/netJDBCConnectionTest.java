/*
 * Runs connections against netTestServer. One test logs on, runs a query and logs off. Others
 * check that a wrong password is refused, that plain and named-cipher encrypted sessions both
 * carry a query, and that an unknown cipher name fails the logon instead of leaving the session
 * unencrypted.
 */
package com.taldevex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.Test;

public class netJDBCConnectionTest {

	/**
	* A string parameter goes to the server and comes back through a result set.
	*/
	private static void assertRoundTrip(netJDBCConnection cnx) throws SQLException {
		// VALUES yields one row without needing a table, and the CAST gives the bare parameter a
		// type the server can bind a string to.
		PreparedStatement stmt = cnx.prepareStatement("VALUES (CAST(? AS VARCHAR(20)))");
		stmt.setString(1, "round trip");
		ResultSet rs = stmt.executeQuery();
		assertTrue(rs.next());
		assertEquals("round trip", rs.getString(1));
		stmt.close();
	}

	@Test
	public void logsOnServesAndLogsOff() throws Exception {
		netJDBCConnection cnx = netTestServer.connect();
		assertRoundTrip(cnx);
		cnx.close();
		assertTrue(cnx.isClosed());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		try {
			netTestServer.connect("password", "wrong");
			fail("logged on with a wrong password");
		} catch (SQLException e) {
			// The message is matched in lower case, so the test doesn't depend on its
			// capitalization.
			assertTrue(e.getMessage(), e.getMessage().toLowerCase().contains("invalid authorization"));
		}
	}

	@Test
	public void encryptedSessionsServe() throws Exception {
		// Each pair is one connection property: encrypt=true turns encryption on without naming a
		// cipher, and the other two name TEA and Blowfish in mixed case.
		String[][] settings = { { "encrypt", "true" }, { "encryption", "TEA" }, { "encryption", "Blowfish" } };
		for (String[] setting : settings) {
			netJDBCConnection cnx = netTestServer.connect(setting);
			assertRoundTrip(cnx);
			cnx.close();
		}
	}

	@Test
	public void unknownCipherIsRefusedNotSentPlain() throws Exception {
		try {
			netTestServer.connect("encryption", "NoSuchCipher");
			fail("an unknown cipher fell back to a plain session");
		} catch (SQLException e) {
			// The error has to name the cipher that was rejected.
			assertTrue(e.getMessage(), e.getMessage().contains("NoSuchCipher"));
		}
	}

}
