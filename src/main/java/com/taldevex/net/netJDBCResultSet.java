/*
 * Forwards each ResultSet call to the server object named by this handle: one request that carries
 * the method's signature and its boxed arguments, then one response that is cast to the return
 * type. The cursor, the current row and pending updates all live on the server, so every next,
 * getter and updater is a full round trip under the connection's monitor. Streams, readers and
 * byte arrays come back fully read into memory, not as live server streams. The members that are
 * not forwarded throw locally and send nothing.
 */
package com.taldevex.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
* netJDBCResultSet is a ResultSet whose calls go to its result set on the server.
* The members whose values have no wire form here (Array, Ref, Blob, Clob, RowId,
* NClob, SQLXML, getObject with a Map or a Class, the other JDBC 4 additions) are
* not supported.
*/
public class netJDBCResultSet extends netJDBCObject implements ResultSet {

	/**
	 * The statement given at construction, returned by getStatement without asking the server.
	 */
	private final Statement m_stmt;

	/**
	* @param stmt the statement that this result set came from
	* @param handle the handle of the result set on the server
	*/
	public netJDBCResultSet(netJDBCConnection cnx, Statement stmt, DataOutputStream dos, DataInputStream dis, int handle) {
		// Uses the connection's own streams, so this result set's requests share the socket and
		// monitor with its statement's requests.
		super(cnx, dos, dis, handle);
		m_stmt = stmt;
	}

	public Statement getStatement() throws SQLException {
		return m_stmt;
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		// The server creates a metadata object and answers with its handle. OBJECT_IS_NULL means
		// the server returned null, and null is passed on rather than wrapped.
		int handle = callForHandle("getMetaData()");
		return handle == OBJECT_IS_NULL ? null : new netJDBCResultSetMetaData(m_cnx, m_dos, m_dis, handle);
	}

	public SQLWarning getWarnings() throws SQLException {
		// An SQLWarning comes back as a value, not thrown, because handlePrimitiveResponse throws
		// only the SQLExceptions that are not warnings.
		return (SQLWarning) call("getWarnings()");
	}

	public URL getURL(int columnIndex) throws SQLException {
		// URL has no type code of its own, so it comes back as a serialized Java object.
		return (URL) call("getURL( $int )", columnIndex);
	}

	public URL getURL(String columnLabel) throws SQLException {
		return (URL) call("getURL( java.lang.String )", columnLabel);
	}

	public boolean next() throws SQLException {
		// Costs one round trip per row. Reading 3 rows of 3 columns takes 4 next calls, the last
		// of which returns false, plus 9 getter calls: 13 requests in all.
		return (Boolean) call("next()");
	}

	public void close() throws SQLException {
		// Closes the result set on the server; no local state is changed.
		call("close()");
	}

	public boolean wasNull() throws SQLException {
		// Answered by the server, which knows the last column read from this result set.
		return (Boolean) call("wasNull()");
	}

	public String getString(int columnIndex) throws SQLException {
		// The signature text is sent as it stands. columnIndex is boxed to an Integer and written
		// as NET_CLASS_TYPE_INT_PRIMITIVE.
		return (String) call("getString( $int )", columnIndex);
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		// The response is cast to Boolean and unboxed, so it has to arrive as
		// NET_CLASS_TYPE_BOOLEAN_PRIMITIVE; any other type fails with a ClassCastException.
		return (Boolean) call("getBoolean( $int )", columnIndex);
	}

	public byte getByte(int columnIndex) throws SQLException {
		// Casting to Byte depends on the response carrying NET_CLASS_TYPE_BYTE; an Integer would
		// not cast, even for a small value.
		return (Byte) call("getByte( $int )", columnIndex);
	}

	public short getShort(int columnIndex) throws SQLException {
		// Likewise needs a Short, which readObject builds from NET_CLASS_TYPE_SHORT.
		return (Short) call("getShort( $int )", columnIndex);
	}

	public int getInt(int columnIndex) throws SQLException {
		return (Integer) call("getInt( $int )", columnIndex);
	}

	public long getLong(int columnIndex) throws SQLException {
		// Needs NET_CLASS_TYPE_LONG on the wire, read with readLong.
		return (Long) call("getLong( $int )", columnIndex);
	}

	public float getFloat(int columnIndex) throws SQLException {
		// Needs NET_CLASS_TYPE_FLOAT; a Double response would not cast.
		return (Float) call("getFloat( $int )", columnIndex);
	}

	public double getDouble(int columnIndex) throws SQLException {
		return (Double) call("getDouble( $int )", columnIndex);
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		// The bytes come back as a length followed by that many bytes, read fully by readBytes.
		return (byte[]) call("getBytes( $int )", columnIndex);
	}

	public Date getDate(int columnIndex) throws SQLException {
		// A date arrives as epoch milliseconds, rebuilt with the java.sql.Date constructor.
		return (Date) call("getDate( $int )", columnIndex);
	}

	public Time getTime(int columnIndex) throws SQLException {
		return (Time) call("getTime( $int )", columnIndex);
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		// A timestamp arrives as milliseconds and then nanos; setNanos runs after the millisecond
		// constructor so that the fraction comes from the nanos field.
		return (Timestamp) call("getTimestamp( $int )", columnIndex);
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		// The whole value arrives before this returns: readObject collects the size-prefixed
		// pieces until a size of 0 and returns a ByteArrayInputStream over them, skipping the
		// declared length.
		return (InputStream) call("getAsciiStream( $int )", columnIndex);
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		return (InputStream) call("getUnicodeStream( $int )", columnIndex);
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		// Same transfer as the ASCII stream; the bytes are returned as they were sent.
		return (InputStream) call("getBinaryStream( $int )", columnIndex);
	}

	public Object getObject(int columnIndex) throws SQLException {
		// Returns whatever readObject builds from the response's type code, for example an
		// Integer, a BigDecimal or a deserialized object.
		return (Object) call("getObject( $int )", columnIndex);
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		// Characters arrive in pieces, each a count followed by two-byte chars. They are joined
		// into one string and returned as a StringReader.
		return (Reader) call("getCharacterStream( $int )", columnIndex);
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		// A BigDecimal travels as its toString text in UTF-8 and is rebuilt with the String
		// constructor, so its scale survives: 12.50 comes back as 12.50, not 12.5.
		return (BigDecimal) call("getBigDecimal( $int )", columnIndex);
	}

	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		// Both ints are sent as arguments; the scaling is done by the server.
		return (BigDecimal) call("getBigDecimal( $int, $int )", columnIndex, scale);
	}

	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		// Calendar is Serializable but has no type code of its own, so it goes as a serialized
		// object after the column index.
		return (Date) call("getDate( $int, java.util.Calendar )", columnIndex, cal);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return (Time) call("getTime( $int, java.util.Calendar )", columnIndex, cal);
	}

	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return (Timestamp) call("getTimestamp( $int, java.util.Calendar )", columnIndex, cal);
	}

	public String getString(String columnLabel) throws SQLException {
		// The label forms call the server method of the same name with a java.lang.String
		// parameter; the label is written as its UTF-8 byte count and then the bytes.
		return (String) call("getString( java.lang.String )", columnLabel);
	}

	public boolean getBoolean(String columnLabel) throws SQLException {
		return (Boolean) call("getBoolean( java.lang.String )", columnLabel);
	}

	public byte getByte(String columnLabel) throws SQLException {
		return (Byte) call("getByte( java.lang.String )", columnLabel);
	}

	public short getShort(String columnLabel) throws SQLException {
		return (Short) call("getShort( java.lang.String )", columnLabel);
	}

	public int getInt(String columnLabel) throws SQLException {
		// The example program reads its columns this way, by label, with one request per column
		// per row.
		return (Integer) call("getInt( java.lang.String )", columnLabel);
	}

	public long getLong(String columnLabel) throws SQLException {
		return (Long) call("getLong( java.lang.String )", columnLabel);
	}

	public float getFloat(String columnLabel) throws SQLException {
		return (Float) call("getFloat( java.lang.String )", columnLabel);
	}

	public double getDouble(String columnLabel) throws SQLException {
		return (Double) call("getDouble( java.lang.String )", columnLabel);
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		return (byte[]) call("getBytes( java.lang.String )", columnLabel);
	}

	public Date getDate(String columnLabel) throws SQLException {
		return (Date) call("getDate( java.lang.String )", columnLabel);
	}

	public Time getTime(String columnLabel) throws SQLException {
		return (Time) call("getTime( java.lang.String )", columnLabel);
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return (Timestamp) call("getTimestamp( java.lang.String )", columnLabel);
	}

	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		// Like the index form, the stream is fully buffered on arrival, so it stays readable after
		// the cursor moves.
		return (InputStream) call("getAsciiStream( java.lang.String )", columnLabel);
	}

	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		return (InputStream) call("getUnicodeStream( java.lang.String )", columnLabel);
	}

	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		return (InputStream) call("getBinaryStream( java.lang.String )", columnLabel);
	}

	public Object getObject(String columnLabel) throws SQLException {
		return (Object) call("getObject( java.lang.String )", columnLabel);
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException {
		// Built as a StringReader over the whole value, as in the index form.
		return (Reader) call("getCharacterStream( java.lang.String )", columnLabel);
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return (BigDecimal) call("getBigDecimal( java.lang.String )", columnLabel);
	}

	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		return (BigDecimal) call("getBigDecimal( java.lang.String, $int )", columnLabel, scale);
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		// The label and the serialized Calendar go as the two arguments.
		return (Date) call("getDate( java.lang.String, java.util.Calendar )", columnLabel, cal);
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		return (Time) call("getTime( java.lang.String, java.util.Calendar )", columnLabel, cal);
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return (Timestamp) call("getTimestamp( java.lang.String, java.util.Calendar )", columnLabel, cal);
	}

	public void clearWarnings() throws SQLException {
		// Clears the warnings kept on the server; a later getWarnings asks it again.
		call("clearWarnings()");
	}

	public String getCursorName() throws SQLException {
		return (String) call("getCursorName()");
	}

	public boolean isBeforeFirst() throws SQLException {
		// Questions about the cursor position are answered by the server's result set; nothing is
		// tracked on this side.
		return (Boolean) call("isBeforeFirst()");
	}

	public boolean isAfterLast() throws SQLException {
		return (Boolean) call("isAfterLast()");
	}

	public boolean isFirst() throws SQLException {
		return (Boolean) call("isFirst()");
	}

	public boolean isLast() throws SQLException {
		return (Boolean) call("isLast()");
	}

	public void beforeFirst() throws SQLException {
		// Cursor moves run on the server, so whether they succeed depends on the type of result
		// set the server created.
		call("beforeFirst()");
	}

	public void afterLast() throws SQLException {
		call("afterLast()");
	}

	public boolean first() throws SQLException {
		return (Boolean) call("first()");
	}

	public boolean last() throws SQLException {
		return (Boolean) call("last()");
	}

	public int getRow() throws SQLException {
		// The row number as the server counts it, unboxed from an Integer.
		return (Integer) call("getRow()");
	}

	public boolean previous() throws SQLException {
		return (Boolean) call("previous()");
	}

	public int getFetchDirection() throws SQLException {
		return (Integer) call("getFetchDirection()");
	}

	public int getFetchSize() throws SQLException {
		// The fetch size is only passed to the server and read back from it; this class still
		// makes one request for every row and every column.
		return (Integer) call("getFetchSize()");
	}

	public int getType() throws SQLException {
		// Type and concurrency are asked of the server every time.
		return (Integer) call("getType()");
	}

	public int getConcurrency() throws SQLException {
		return (Integer) call("getConcurrency()");
	}

	public boolean rowUpdated() throws SQLException {
		// The row-state questions report what the server's result set has seen.
		return (Boolean) call("rowUpdated()");
	}

	public boolean rowInserted() throws SQLException {
		return (Boolean) call("rowInserted()");
	}

	public boolean rowDeleted() throws SQLException {
		return (Boolean) call("rowDeleted()");
	}

	public void insertRow() throws SQLException {
		// Pending updates are held by the server's result set, so insertRow and updateRow only
		// tell it to apply them.
		call("insertRow()");
	}

	public void updateRow() throws SQLException {
		call("updateRow()");
	}

	public void deleteRow() throws SQLException {
		call("deleteRow()");
	}

	public void refreshRow() throws SQLException {
		call("refreshRow()");
	}

	public void cancelRowUpdates() throws SQLException {
		// Discards the updates held on the server; nothing local has to be undone.
		call("cancelRowUpdates()");
	}

	public void moveToInsertRow() throws SQLException {
		// Moving to the insert row is done on the server, and later updaters then fill that row
		// there.
		call("moveToInsertRow()");
	}

	public void moveToCurrentRow() throws SQLException {
		call("moveToCurrentRow()");
	}

	public int findColumn(String columnLabel) throws SQLException {
		// The server resolves the label to its column number, at the cost of one round trip.
		return (Integer) call("findColumn( java.lang.String )", columnLabel);
	}

	public boolean absolute(int row) throws SQLException {
		// The row number is boxed and sent unchanged, so a negative value reaches the server as it
		// stands.
		return (Boolean) call("absolute( $int )", row);
	}

	public boolean relative(int rows) throws SQLException {
		return (Boolean) call("relative( $int )", rows);
	}

	public void setFetchDirection(int direction) throws SQLException {
		call("setFetchDirection( $int )", direction);
	}

	public void setFetchSize(int rows) throws SQLException {
		call("setFetchSize( $int )", rows);
	}

	public void updateNull(int columnIndex) throws SQLException {
		// Only the column is sent; the server sets it to null.
		call("updateNull( $int )", columnIndex);
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		// The boolean is boxed and written as NET_CLASS_TYPE_BOOLEAN_PRIMITIVE, a single byte.
		call("updateBoolean( $int, $boolean )", columnIndex, x);
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		// Each primitive updater boxes its value so that writeObject picks the matching code: a
		// byte becomes NET_CLASS_TYPE_BYTE, a short NET_CLASS_TYPE_SHORT, and long, float and
		// double likewise.
		call("updateByte( $int, $byte )", columnIndex, x);
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		call("updateShort( $int, $short )", columnIndex, x);
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		call("updateInt( $int, $int )", columnIndex, x);
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		call("updateLong( $int, $long )", columnIndex, x);
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		call("updateFloat( $int, $float )", columnIndex, x);
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		call("updateDouble( $int, $double )", columnIndex, x);
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		// A null BigDecimal is written as OBJECT_IS_NULL; any other value is written as its text.
		call("updateBigDecimal( $int, java.math.BigDecimal )", columnIndex, x);
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		// A null string is written as OBJECT_IS_NULL, and any other as UTF-8 bytes after their
		// count.
		call("updateString( $int, java.lang.String )", columnIndex, x);
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		// $byte[] in the signature marks a primitive array; the bytes are sent after their count.
		call("updateBytes( $int, $byte[] )", columnIndex, x);
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		call("updateDate( $int, java.sql.Date )", columnIndex, x);
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		call("updateTime( $int, java.sql.Time )", columnIndex, x);
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		// The timestamp is written as milliseconds and then nanos, so sub-millisecond precision is
		// kept.
		call("updateTimestamp( $int, java.sql.Timestamp )", columnIndex, x);
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		// A value that writeObject knows is sent with its own type code; any other Serializable
		// value is Java-serialized. Anything else makes writeObject throw
		// NotSerializableException, which sendMethodRequest turns into an SQLException with state
		// 08006.
		call("updateObject( $int, java.lang.Object )", columnIndex, x);
	}

	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		// scaleOrLength is boxed and sent as a third argument.
		call("updateObject( $int, java.lang.Object, $int )", columnIndex, x, scaleOrLength);
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		// Wrapping the stream in netLengthedInputStream makes writeObject send length as the
		// declared length ahead of the pieces, and length is also sent again as the third
		// argument. The stream is read, while the monitor is held, in pieces of at most
		// STREAM_BUFFER_SIZE bytes until a read returns no more.
		call("updateAsciiStream( $int, java.io.InputStream, $int )", columnIndex, new netLengthedInputStream(x, length), length);
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		call("updateBinaryStream( $int, java.io.InputStream, $int )", columnIndex, new netLengthedInputStream(x, length), length);
	}

	public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
		// The chars are written two bytes each by writeChars, after the count for each piece; the
		// declared length comes from netLengthedReader.
		call("updateCharacterStream( $int, java.io.Reader, $int )", columnIndex, new netLengthedReader(reader, length), length);
	}

	public void updateNull(String columnLabel) throws SQLException {
		// The same requests as the index forms, with the label as a UTF-8 string in place of the
		// column number.
		call("updateNull( java.lang.String )", columnLabel);
	}

	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		call("updateBoolean( java.lang.String, $boolean )", columnLabel, x);
	}

	public void updateByte(String columnLabel, byte x) throws SQLException {
		call("updateByte( java.lang.String, $byte )", columnLabel, x);
	}

	public void updateShort(String columnLabel, short x) throws SQLException {
		call("updateShort( java.lang.String, $short )", columnLabel, x);
	}

	public void updateInt(String columnLabel, int x) throws SQLException {
		call("updateInt( java.lang.String, $int )", columnLabel, x);
	}

	public void updateLong(String columnLabel, long x) throws SQLException {
		call("updateLong( java.lang.String, $long )", columnLabel, x);
	}

	public void updateFloat(String columnLabel, float x) throws SQLException {
		call("updateFloat( java.lang.String, $float )", columnLabel, x);
	}

	public void updateDouble(String columnLabel, double x) throws SQLException {
		call("updateDouble( java.lang.String, $double )", columnLabel, x);
	}

	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		call("updateBigDecimal( java.lang.String, java.math.BigDecimal )", columnLabel, x);
	}

	public void updateString(String columnLabel, String x) throws SQLException {
		// The label and the value each go as a string, or as OBJECT_IS_NULL when null.
		call("updateString( java.lang.String, java.lang.String )", columnLabel, x);
	}

	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		call("updateBytes( java.lang.String, $byte[] )", columnLabel, x);
	}

	public void updateDate(String columnLabel, Date x) throws SQLException {
		call("updateDate( java.lang.String, java.sql.Date )", columnLabel, x);
	}

	public void updateTime(String columnLabel, Time x) throws SQLException {
		call("updateTime( java.lang.String, java.sql.Time )", columnLabel, x);
	}

	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		call("updateTimestamp( java.lang.String, java.sql.Timestamp )", columnLabel, x);
	}

	public void updateObject(String columnLabel, Object x) throws SQLException {
		// As with the index form, a value writeObject cannot write fails before any response is
		// read.
		call("updateObject( java.lang.String, java.lang.Object )", columnLabel, x);
	}

	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		call("updateObject( java.lang.String, java.lang.Object, $int )", columnLabel, x, scaleOrLength);
	}

	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		// The label forms wrap their streams with the declared length just as the index forms do.
		call("updateAsciiStream( java.lang.String, java.io.InputStream, $int )", columnLabel, new netLengthedInputStream(x, length), length);
	}

	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		call("updateBinaryStream( java.lang.String, java.io.InputStream, $int )", columnLabel, new netLengthedInputStream(x, length), length);
	}

	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		call("updateCharacterStream( java.lang.String, java.io.Reader, $int )", columnLabel, new netLengthedReader(reader, length), length);
	}

	/**
	 * Not forwarded: functionUnsupported throws an SQLException with error code 86011 and the
	 * method name, and its generic return type lets it stand in for any result.
	 */
	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		return functionUnsupported("getObject");
	}

	public Ref getRef(int columnIndex) throws SQLException {
		return functionUnsupported("getRef");
	}

	/**
	 * LOB types are refused without any request. The column can still be read with getBytes or
	 * getBinaryStream, which are forwarded.
	 */
	public Blob getBlob(int columnIndex) throws SQLException {
		return functionUnsupported("getBlob");
	}

	public Clob getClob(int columnIndex) throws SQLException {
		return functionUnsupported("getClob");
	}

	public Array getArray(int columnIndex) throws SQLException {
		return functionUnsupported("getArray");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		return functionUnsupported("getRowId");
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		return functionUnsupported("getNClob");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		return functionUnsupported("getSQLXML");
	}

	/**
	 * getNString is refused, while getString is forwarded.
	 */
	public String getNString(int columnIndex) throws SQLException {
		return functionUnsupported("getNString");
	}

	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return functionUnsupported("getNCharacterStream");
	}

	/**
	 * Each updater from here on refuses without contacting the server, so nothing for it is
	 * pending on the server's row.
	 */
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		functionUnsupported("updateRef");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		functionUnsupported("updateBlob");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		functionUnsupported("updateClob");
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
		functionUnsupported("updateArray");
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		functionUnsupported("updateRowId");
	}

	public void updateNString(int columnIndex, String x) throws SQLException {
		functionUnsupported("updateNString");
	}

	public void updateNClob(int columnIndex, NClob x) throws SQLException {
		functionUnsupported("updateNClob");
	}

	public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
		functionUnsupported("updateSQLXML");
	}

	/**
	 * The updaters without a length are refused; only the forms with an int length, which wrap the
	 * stream with its declared length, are forwarded.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		functionUnsupported("updateAsciiStream");
	}

	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		functionUnsupported("updateBinaryStream");
	}

	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		functionUnsupported("updateCharacterStream");
	}

	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		functionUnsupported("updateNCharacterStream");
	}

	public void updateBlob(int columnIndex, InputStream x) throws SQLException {
		functionUnsupported("updateBlob");
	}

	public void updateClob(int columnIndex, Reader x) throws SQLException {
		functionUnsupported("updateClob");
	}

	public void updateNClob(int columnIndex, Reader x) throws SQLException {
		functionUnsupported("updateNClob");
	}

	/**
	 * Lengths given as long are refused too; the int-length overloads are the ones that carry
	 * streams.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		functionUnsupported("updateAsciiStream");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		functionUnsupported("updateBinaryStream");
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		functionUnsupported("updateCharacterStream");
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		functionUnsupported("updateNCharacterStream");
	}

	public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
		functionUnsupported("updateBlob");
	}

	public void updateClob(int columnIndex, Reader x, long length) throws SQLException {
		functionUnsupported("updateClob");
	}

	public void updateNClob(int columnIndex, Reader x, long length) throws SQLException {
		functionUnsupported("updateNClob");
	}

	/**
	 * getObject with a target class is refused, while plain getObject is forwarded.
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		return functionUnsupported("getObject");
	}

	/**
	 * Each label form mirrors its index form: refused locally with the same method name.
	 */
	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		return functionUnsupported("getObject");
	}

	public Ref getRef(String columnLabel) throws SQLException {
		return functionUnsupported("getRef");
	}

	public Blob getBlob(String columnLabel) throws SQLException {
		return functionUnsupported("getBlob");
	}

	public Clob getClob(String columnLabel) throws SQLException {
		return functionUnsupported("getClob");
	}

	public Array getArray(String columnLabel) throws SQLException {
		return functionUnsupported("getArray");
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		return functionUnsupported("getRowId");
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		return functionUnsupported("getNClob");
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		return functionUnsupported("getSQLXML");
	}

	public String getNString(String columnLabel) throws SQLException {
		return functionUnsupported("getNString");
	}

	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		return functionUnsupported("getNCharacterStream");
	}

	public void updateRef(String columnLabel, Ref x) throws SQLException {
		functionUnsupported("updateRef");
	}

	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		functionUnsupported("updateBlob");
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException {
		functionUnsupported("updateClob");
	}

	public void updateArray(String columnLabel, Array x) throws SQLException {
		functionUnsupported("updateArray");
	}

	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		functionUnsupported("updateRowId");
	}

	public void updateNString(String columnLabel, String x) throws SQLException {
		functionUnsupported("updateNString");
	}

	public void updateNClob(String columnLabel, NClob x) throws SQLException {
		functionUnsupported("updateNClob");
	}

	public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
		functionUnsupported("updateSQLXML");
	}

	/**
	 * The length-free stream updaters by label are refused, as by index.
	 */
	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		functionUnsupported("updateAsciiStream");
	}

	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		functionUnsupported("updateBinaryStream");
	}

	public void updateCharacterStream(String columnLabel, Reader x) throws SQLException {
		functionUnsupported("updateCharacterStream");
	}

	public void updateNCharacterStream(String columnLabel, Reader x) throws SQLException {
		functionUnsupported("updateNCharacterStream");
	}

	public void updateBlob(String columnLabel, InputStream x) throws SQLException {
		functionUnsupported("updateBlob");
	}

	public void updateClob(String columnLabel, Reader x) throws SQLException {
		functionUnsupported("updateClob");
	}

	public void updateNClob(String columnLabel, Reader x) throws SQLException {
		functionUnsupported("updateNClob");
	}

	/**
	 * Long-length stream updaters by label are refused; use the int-length forms.
	 */
	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		functionUnsupported("updateAsciiStream");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		functionUnsupported("updateBinaryStream");
	}

	public void updateCharacterStream(String columnLabel, Reader x, long length) throws SQLException {
		functionUnsupported("updateCharacterStream");
	}

	public void updateNCharacterStream(String columnLabel, Reader x, long length) throws SQLException {
		functionUnsupported("updateNCharacterStream");
	}

	public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
		functionUnsupported("updateBlob");
	}

	public void updateClob(String columnLabel, Reader x, long length) throws SQLException {
		functionUnsupported("updateClob");
	}

	public void updateNClob(String columnLabel, Reader x, long length) throws SQLException {
		functionUnsupported("updateNClob");
	}

	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		return functionUnsupported("getObject");
	}

	/**
	 * Holdability is not asked of the server; the call always throws.
	 */
	public int getHoldability() throws SQLException {
		return functionUnsupported("getHoldability");
	}

	/**
	 * Always throws, so this class cannot report whether the result set is closed; close() itself
	 * is forwarded.
	 */
	public boolean isClosed() throws SQLException {
		return functionUnsupported("isClosed");
	}

}
