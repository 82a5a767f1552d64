/*
 * Exercises netJDBCPreparedStatement end to end over a connection from netTestServer.connect,
 * checking what reaches the database by reading it back. Each test gets a fresh connection and an
 * empty item table from setUp, and tearDown drops that table and closes the connection. The insert
 * and count helpers write a row through a prepared statement and count rows through a plain
 * statement. assertSQLException calls a two-argument setter by reflection and checks the
 * SQLException it must throw.
 */
package com.taldevex.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevex.dbga.dbgaProperties;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.TimeZone;
import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class netJDBCPreparedStatementTest {

	/**
	 * Opened in setUp and closed in tearDown, so every test and helper shares one connection per
	 * test.
	 */
	private netJDBCConnection m_cnx;

	@Before
	public void setUp() throws Exception {
		// connect starts its server only on the first call, so each test pays only for opening a
		// connection.
		m_cnx = netTestServer.connect();
		// Tests that need other tables create and drop them themselves; only item is handled here.
		m_cnx.createStatement().executeUpdate("CREATE TABLE item (id INT, name VARCHAR(40), score DOUBLE)");
	}

	@After
	public void tearDown() throws Exception {
		m_cnx.createStatement().executeUpdate("DROP TABLE item");
		m_cnx.close();
	}

	/**
	 * Writes one row through a prepared statement and asserts that exactly one row was inserted.
	 */
	private void insert(int id, String name, Double score) throws SQLException {
		PreparedStatement stmt = m_cnx.prepareStatement("INSERT INTO item VALUES (?, ?, ?)");
		stmt.setInt(1, id);
		stmt.setString(2, name);
		// setObject is used because the score may be null; insert(2, "two", null) relies on this
		// to store a NULL score.
		stmt.setObject(3, score);
		assertEquals(1, stmt.executeUpdate());
		stmt.close();
	}

	/**
	 * Reads the row count through a plain statement, so bulk or batch checks see what reached the
	 * table rather than what a statement reported.
	 */
	private int count() throws SQLException {
		ResultSet rs = m_cnx.createStatement().executeQuery("SELECT COUNT(*) FROM item");
		rs.next();
		return rs.getInt(1);
	}

	/**
	 * Looks up a public method named call taking (int, String) on the statement's runtime class
	 * and invokes it with (1, "x"). Reflection wraps whatever the method throws in
	 * InvocationTargetException, so the cause must be an SQLException whose message contains
	 * messagePart.
	 */
	private void assertSQLException(String messagePart, PreparedStatement stmt, String call) throws Exception {
		try {
			stmt.getClass().getMethod(call, int.class, String.class).invoke(stmt, 1, "x");
			// fail throws AssertionError, which the catch below does not take, so a call that
			// succeeds fails the test.
			fail(call + " did not fail");
		} catch (java.lang.reflect.InvocationTargetException e) {
			assertTrue(e.getCause() instanceof SQLException);
			assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains(messagePart));
		}
	}

	@Test
	public void queryWithBoundParametersReadsRowsByIndexAndName() throws Exception {
		insert(1, "one", 1.5);
		insert(2, "two", null);
		PreparedStatement stmt = m_cnx.prepareStatement("SELECT id, name, score FROM item WHERE id >= ? ORDER BY id");
		stmt.setInt(1, 1);
		ResultSet rs = stmt.executeQuery();
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
		assertEquals("one", rs.getString("name"));
		assertEquals(1.5, rs.getDouble("score"), 0);
		assertFalse(rs.wasNull());
		assertTrue(rs.next());
		// getDouble gives 0 for the NULL score of row 2, and only wasNull tells it apart from a
		// stored 0.
		assertEquals(0, rs.getDouble(3), 0);
		assertTrue(rs.wasNull());
		assertFalse(rs.next());
		// Compared by identity: the result set must report the very prepared statement that
		// produced it.
		assertTrue(rs.getStatement() == stmt);
	}

	@Test
	public void updateCountsAndExecuteTellQueriesFromUpdates() throws Exception {
		insert(1, "a", 1.0);
		insert(2, "b", 2.0);
		PreparedStatement update = m_cnx.prepareStatement("UPDATE item SET score = ? WHERE id <= ?");
		update.setDouble(1, 9.0);
		update.setInt(2, 2);
		assertEquals(2, update.executeUpdate());
		// Only parameter 2 is rebound; parameter 1 keeps 9.0, so the rerun touches just id 1.
		update.setInt(2, 1);
		// false means the outcome is an update count, not a result set.
		assertFalse(update.execute());
		assertEquals(1, update.getUpdateCount());

		PreparedStatement query = m_cnx.prepareStatement("SELECT id FROM item WHERE score = ?");
		query.setDouble(1, 9.0);
		assertTrue(query.execute());
	}

	@Test
	public void batchAddsExecutesAndClears() throws Exception {
		PreparedStatement stmt = m_cnx.prepareStatement("INSERT INTO item (id) VALUES (?)");
		for (int i = 1; i <= 3; i++) {
			stmt.setInt(1, i);
			stmt.addBatch();
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, stmt.executeBatch());
		stmt.setInt(1, 4);
		stmt.addBatch();
		// clearBatch drops the pending row for id 4, so the next executeBatch runs nothing and the
		// table keeps 3 rows.
		stmt.clearBatch();
		assertEquals(0, stmt.executeBatch().length);
		assertEquals(3, count());
	}

	@Test
	public void bulkModeSendsEveryRowAndDrainsInBlocks() throws Exception {
		int block = dbgaProperties.getPropertyBulkModeSize();
		netJDBCPreparedStatement stmt = (netJDBCPreparedStatement) m_cnx.prepareStatement("INSERT INTO item (id, name) VALUES (?, ?)");
		stmt.setBulk(true);
		// Two full blocks plus one left over; with a block of 10 there are 21 rows, iterations 10
		// and 20 return 10, and every other iteration returns 1.
		int rows = 2 * block + 1;
		for (int i = 1; i <= rows; i++) {
			stmt.setInt(1, i);
			stmt.setString(2, "row " + i);
			// the row that fills a block drains it and returns the summed count of its rows
			assertEquals(i % block == 0 ? block : 1, stmt.executeUpdate());
			// Even on a row that drains a block, getUpdateCount is expected to be 1.
			assertEquals(1, stmt.getUpdateCount());
		}
		// Leaving bulk mode sends the one row still held, so the count sees all rows.
		stmt.setBulk(false);
		assertEquals(rows, count());

		stmt.setBulk(true);
		stmt.setInt(1, 100);
		stmt.setString(2, "left over");
		// A single row under bulk mode is held until close sends it, as the count below checks.
		stmt.executeUpdate();
		stmt.close();
		assertEquals(rows + 1, count());

		// a statement without markers runs at once; bulk mode left with nothing owed drains nothing
		stmt = (netJDBCPreparedStatement) m_cnx.prepareStatement("INSERT INTO item (id, name) VALUES (0, 'fixed')");
		stmt.setBulk(true);
		// Without parameter markers the insert is not held, so it reports 1 at once.
		assertEquals(1, stmt.executeUpdate());
		assertEquals(rows + 2, count());
		stmt.setBulk(false);
		// Bulk mode is re-entered with nothing owed, so the close below must add no row.
		stmt.setBulk(true);
		stmt.close();
		assertEquals(rows + 2, count());
	}

	@Test
	public void largeValuesGoAsStreamsAndNullStreamsAsNull() throws Exception {
		m_cnx.createStatement().executeUpdate("CREATE TABLE large (id INT, a CLOB, b BLOB, c CLOB, d CLOB, e CLOB)");
		String longText = "x".repeat(30000);
		byte[] utf16 = "unicode".getBytes(StandardCharsets.UTF_16BE);
		byte[] bytes = new byte[10000];
		// A nonzero final byte makes a lost or zeroed tail show up in the comparison.
		bytes[9999] = 7;
		PreparedStatement stmt = m_cnx.prepareStatement("INSERT INTO large VALUES (?, ?, ?, ?, ?, ?)");
		stmt.setInt(1, 1);
		// The length of 5 limits the value to the first five bytes, read back as "ascii".
		stmt.setAsciiStream(2, new ByteArrayInputStream("ascii text".getBytes(StandardCharsets.US_ASCII)), 5);
		stmt.setBinaryStream(3, new ByteArrayInputStream(bytes), bytes.length);
		stmt.setCharacterStream(4, new StringReader("characters"), 10);
		stmt.setString(5, longText);
		stmt.setUnicodeStream(6, new ByteArrayInputStream(utf16), utf16.length);
		stmt.executeUpdate();
		stmt.setInt(1, 2);
		// Null streams and strings must be stored as SQL NULL, which the loop below checks for
		// every column.
		stmt.setAsciiStream(2, null, 0);
		stmt.setBinaryStream(3, null, 0);
		stmt.setCharacterStream(4, null, 0);
		stmt.setString(5, null);
		stmt.setUnicodeStream(6, null, 0);
		stmt.executeUpdate();

		ResultSet rs = m_cnx.createStatement().executeQuery("SELECT a, b, c, d, e FROM large ORDER BY id");
		assertTrue(rs.next());
		assertEquals("ascii", rs.getString(1));
		assertArrayEquals(bytes, rs.getBinaryStream(2).readAllBytes());
		Reader reader = rs.getCharacterStream(3);
		char[] chars = new char[20];
		// A single read into a 20-char buffer must deliver all ten characters, and its return
		// value sets the string length.
		assertEquals("characters", new String(chars, 0, reader.read(chars)));
		assertEquals(longText, rs.getString(4));
		// HSQLDB takes each byte of a unicode stream as one character
		assertEquals(new String(utf16, StandardCharsets.ISO_8859_1), rs.getString(5));
		assertTrue(rs.next());
		for (int i = 1; i <= 5; i++) {
			assertNull(rs.getObject(i));
		}
		m_cnx.createStatement().executeUpdate("DROP TABLE large");
	}

	@Test
	public void otherTypesBindAndReadBack() throws Exception {
		m_cnx.createStatement().executeUpdate("CREATE TABLE typed (d DATE, t TIME, ts TIMESTAMP, n DECIMAL(10,2), "
				+ "v VARBINARY(10), o INT, s VARCHAR(10), b BLOB, c CLOB, dc DATE, tc TIME, tsc TIMESTAMP)");
		Date date = Date.valueOf("2024-02-29");
		Time time = Time.valueOf("13:14:15");
		// Microseconds check that fractional seconds survive the round trip.
		Timestamp timestamp = Timestamp.valueOf("2024-02-29 13:14:15.123456");
		// Columns 10 to 12 are written and read with the same UTC calendar, and the test expects
		// the original values back.
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		PreparedStatement stmt = m_cnx.prepareStatement("INSERT INTO typed VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		stmt.setDate(1, date);
		stmt.setTime(2, time);
		stmt.setTimestamp(3, timestamp);
		stmt.setBigDecimal(4, new BigDecimal("12345.67"));
		stmt.setBytes(5, new byte[] { 1, 2, 3 });
		stmt.setObject(6, 42);
		// A typed NULL for the VARCHAR column, read back as a null string.
		stmt.setNull(7, Types.VARCHAR);
		stmt.setBlob(8, new SerialBlob(new byte[] { 9, 8 }));
		stmt.setClob(9, new SerialClob("clob".toCharArray()));
		stmt.setDate(10, date, utc);
		stmt.setTime(11, time, utc);
		stmt.setTimestamp(12, timestamp, utc);
		assertEquals(1, stmt.executeUpdate());

		ResultSet rs = m_cnx.createStatement().executeQuery("SELECT * FROM typed");
		assertTrue(rs.next());
		assertEquals(date, rs.getDate(1));
		assertEquals(time, rs.getTime(2));
		assertEquals(timestamp, rs.getTimestamp(3));
		assertEquals(new BigDecimal("12345.67"), rs.getBigDecimal(4));
		assertArrayEquals(new byte[] { 1, 2, 3 }, rs.getBytes(5));
		// getObject on the INT column must give an Integer equal to the boxed 42.
		assertEquals(42, rs.getObject(6));
		assertNull(rs.getString(7));
		assertArrayEquals(new byte[] { 9, 8 }, rs.getBytes(8));
		assertEquals("clob", rs.getString(9));
		assertEquals(date, rs.getDate(10, utc));
		assertEquals(time, rs.getTime(11, utc));
		assertEquals(timestamp, rs.getTimestamp(12, utc));
		m_cnx.createStatement().executeUpdate("DROP TABLE typed");
	}

	@Test
	public void clearParametersClearsTheServersBindings() throws Exception {
		PreparedStatement stmt = m_cnx.prepareStatement("INSERT INTO item (id) VALUES (?)");
		stmt.setInt(1, 1);
		stmt.executeUpdate();
		stmt.clearParameters();
		try {
			// With bindings cleared, executing again must throw; the catch then checks that only
			// the first row was inserted.
			stmt.executeUpdate();
			fail("ran with cleared parameters");
		} catch (SQLException e) {
			assertEquals(1, count());
		}
	}

	@Test
	public void metaDataDescribesTheColumnsOrIsNull() throws Exception {
		// Metadata comes from the prepared SELECT before it runs; the unquoted column name comes
		// back upper-cased as NAME.
		ResultSetMetaData md = m_cnx.prepareStatement("SELECT id, name FROM item").getMetaData();
		assertEquals(2, md.getColumnCount());
		assertEquals("NAME", md.getColumnName(2));
		assertEquals(Types.INTEGER, md.getColumnType(1));
		// A DELETE yields no result columns, so getMetaData gives null.
		assertNull(m_cnx.prepareStatement("DELETE FROM item").getMetaData());
	}

	@Test
	public void unisyncStatementsGiveANewRowSet() throws Exception {
		insert(1, "one", 1.0);
		for (String command : new String[] { "UNISYNC NEWUPDATE", "UNISYNC NEWSNAPSHOT" }) {
			ResultSet rs = m_cnx.prepareStatement(command + " SELECT name FROM item").executeQuery();
			// Either prefix must produce a netJDBCNewRowSet that still reads the rows, while the
			// plain query below must not.
			assertTrue(rs instanceof netJDBCNewRowSet);
			assertTrue(rs.next());
			assertEquals("one", rs.getString(1));
		}
		assertFalse(m_cnx.prepareStatement("SELECT name FROM item").executeQuery() instanceof netJDBCNewRowSet);
	}

	@Test
	public void unsupportedCallsAndFailuresThrowReadableSQLExceptions() throws Exception {
		PreparedStatement stmt = m_cnx.prepareStatement("SELECT id FROM item WHERE id = ?");
		try {
			stmt.setArray(1, null);
			fail("setArray is supported");
		} catch (SQLException e) {
			assertEquals(86010, e.getErrorCode());
			// The message must name JDBC 2.0.
			assertTrue(e.getMessage(), e.getMessage().contains("JDBC 2.0"));
		}
		assertSQLException("setNString", stmt, "setNString");
		try {
			m_cnx.prepareStatement("SELEC nothing");
			fail("bad SQL was prepared");
		} catch (SQLException e) {
			// SQLState class 42 is the standard class for syntax errors and access rule
			// violations, so the misspelled keyword must fail when prepared.
			assertTrue(e.getSQLState(), e.getSQLState().startsWith("42"));
		}
		stmt.close();
		// After close, a setter must fail with a message mentioning that the statement is closed.
		assertSQLException("closed", stmt, "setString");
	}

}
