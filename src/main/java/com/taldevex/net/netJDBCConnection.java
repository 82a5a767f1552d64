/*
 * The constructor does the whole setup in order: socket, encrypt flag, logon request, key
 * response, then the buffered request and response streams that every later call uses; any failure
 * on the way closes the socket. Statements made here share those two streams and this connection's
 * monitor, so requests from all objects of one connection go over one socket, and call and
 * callForHandle read each response before they release the monitor. Supported methods are
 * forwarded by call or callForHandle, close sends its logoff once, and the unsupported ones throw
 * an SQLException of error 86011 without sending any request.
 */
package com.taldevex.net;

import com.taldevex.dbexcp.dbexcpException;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
* netJDBCConnection is a Connection to the database's network server: it logs on
* over one socket, sets up the plain or encrypted streams of that socket through a
* netEncryptionHandler, and hands out statements whose calls go over those streams.
* On the server it is handle 0, the server's own database connection.
*/
public class netJDBCConnection extends netJDBCObject implements Connection {

	/**
	* The one object that all requests of this connection synchronize on.
	*/
	private final Object m_monitor = new Object();

	/**
	 * Assigned only once the Socket constructor returns, which is why closeSocket checks it for
	 * null.
	 */
	private Socket m_socket;

	/**
	 * Lets close send its logoff at most once; besides close, only isClosed reads it.
	 */
	private boolean m_closed = false;

	/**
	* Connects and logs on.
	*
	* @param info user, password, encryption (a cipher name, default &lt;none&gt;) and encrypt (true/false, default false)
	* @exception SQLException If the server cannot be reached or refuses the logon.
	*/
	public netJDBCConnection(String host, int port, Properties info) throws SQLException {
		// this cannot be passed to super, so the connection is set on the next line. Handle 0 is
		// the server's connection, and the streams stay null until logon succeeds.
		super(null, null, null, 0);
		m_cnx = this;
		String encryption = info.getProperty("encryption", "<none>");
		// Only "true", in any case, counts as true; a missing or other value gives false.
		boolean encrypt = Boolean.parseBoolean(info.getProperty("encrypt", "false"));
		try {
			m_socket = new Socket(host, port);
			// Requests are small and each call waits for its response, so Nagle's delay is turned
			// off.
			m_socket.setTcpNoDelay(true);
			netEncryptionHandler handler = new netEncryptionHandler(m_socket);
			// The encrypt flag goes first, through the handler's own output stream and before any
			// logon data; the handler then chooses the logon streams by the same flag.
			new DataOutputStream(handler.getOutputStream()).writeBoolean(encrypt);

			DataOutputStream logon = handler.getInitialDataOutputStream(encrypt);
			// The logon is not a method request: USER_LOGON stands where a handle would be, and it
			// is followed by three values with no signature or argument count.
			logon.writeInt(USER_LOGON);
			writeObject(logon, info.getProperty("user"));
			writeObject(logon, info.getProperty("password"));
			writeObject(logon, encryption);
			logon.flush();
			// The logon answer is the key string. A refused logon comes back as an SQLException,
			// which handlePrimitiveResponse throws here.
			String key = (String) handlePrimitiveResponse(handler.getInitialDataInputStream(encrypt));

			// From here on, requests go through a buffer of BUFFER_SIZE bytes on the socket, which
			// the handler wraps according to the key, cipher name and flag. This buffer is why
			// sendMethodRequest flushes after each request.
			m_dos = handler.getRequestedDataOutputStream(new BufferedOutputStream(m_socket.getOutputStream(), BUFFER_SIZE), key, encryption, encrypt);
			// Responses come through netBufferedInputStream, wrapped in the same way. These two
			// streams are handed to every statement and result set of this connection.
			m_dis = handler.getRequestedDataInputStream(new netBufferedInputStream(m_socket.getInputStream(), BUFFER_SIZE), key, encryption, encrypt);
		} catch (IOException e) {
			// No connection object is returned, so the socket is closed here. An I/O error becomes
			// an SQLException with state 08006 through ioFailure.
			closeSocket();
			throw ioFailure(e);
		} catch (SQLException e) {
			// An SQLException, such as a refused logon, is rethrown unchanged once the socket is
			// closed.
			closeSocket();
			throw e;
		}
	}

	private void closeSocket() {
		try {
			if (m_socket != null) {
				m_socket.close();
			}
		} catch (IOException e) {
			// nothing is left to close
		}
	}

	/**
	 * call and callForHandle hold this lock from writing a request to reading its response, so
	 * threads that share the connection never interleave on the socket.
	 */
	public Object getMonitor() {
		return m_monitor;
	}

	/**
	* Auto-commit is the server connection's own, which commits each update itself;
	* this runs after every executeUpdate, in bulk mode too, while responses are still
	* owed on the stream, so it sends no request.
	*/
	public void condCommit() {
	}

	public Statement createStatement() throws SQLException {
		// The server creates the statement on handle 0 and answers with its new handle; the
		// statement shares this connection's streams.
		return new netJDBCStatement(this, m_dos, m_dis, callForHandle("createStatement()"));
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		// The SQL is sent to the server to be prepared and is also kept by the new object.
		return new netJDBCPreparedStatement(this, m_dos, m_dis, callForHandle("prepareStatement( java.lang.String )", sql), sql);
	}

	public void setAutoCommit(boolean autoCommit) throws SQLException {
		// In the signature, a leading $ marks a primitive parameter; the value is boxed to a
		// Boolean and written with its type code.
		call("setAutoCommit( $boolean )", autoCommit);
	}

	public boolean getAutoCommit() throws SQLException {
		// The server is asked on every call; nothing is cached on this side.
		return (Boolean) call("getAutoCommit()");
	}

	public void commit() throws SQLException {
		// The commit is forwarded to the server's connection.
		call("commit()");
	}

	public void rollback() throws SQLException {
		call("rollback()");
	}

	/**
	* Logs off and closes the socket.
	*/
	public void close() throws SQLException {
		// The flag is set before the request, so a close whose logoff fails does not send it again
		// when called a second time.
		if (!m_closed) {
			m_closed = true;
			try {
				// The logoff is close() sent to handle 0. The finally closes the socket whether or
				// not the server answered.
				call("close()");
			} finally {
				closeSocket();
			}
		}
	}

	public boolean isClosed() throws SQLException {
		// Reports only the local flag; the server is not asked.
		return m_closed;
	}

	public CallableStatement prepareCall(String sql) throws SQLException {
		// functionUnsupported always throws with error code 86011 and the method name, so the
		// return is there only for the compiler, and no request is sent.
		return functionUnsupported("prepareCall");
	}

	public String nativeSQL(String sql) throws SQLException {
		return functionUnsupported("nativeSQL");
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		return functionUnsupported("getMetaData");
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
		// Void methods call the helper only for its throw.
		functionUnsupported("setReadOnly");
	}

	public boolean isReadOnly() throws SQLException {
		return functionUnsupported("isReadOnly");
	}

	public void setCatalog(String catalog) throws SQLException {
		functionUnsupported("setCatalog");
	}

	public String getCatalog() throws SQLException {
		return functionUnsupported("getCatalog");
	}

	public void setTransactionIsolation(int level) throws SQLException {
		functionUnsupported("setTransactionIsolation");
	}

	public int getTransactionIsolation() throws SQLException {
		return functionUnsupported("getTransactionIsolation");
	}

	public SQLWarning getWarnings() throws SQLException {
		return functionUnsupported("getWarnings");
	}

	public void clearWarnings() throws SQLException {
		functionUnsupported("clearWarnings");
	}

	/**
	 * Only the no-argument createStatement and prepareStatement(String) are forwarded. The
	 * overloads that take a result-set type, concurrency, holdability or key options are refused.
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		return functionUnsupported("createStatement");
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return functionUnsupported("createStatement");
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return functionUnsupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return functionUnsupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		return functionUnsupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		return functionUnsupported("prepareStatement");
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		return functionUnsupported("prepareStatement");
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return functionUnsupported("prepareCall");
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return functionUnsupported("prepareCall");
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return functionUnsupported("getTypeMap");
	}

	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		functionUnsupported("setTypeMap");
	}

	public void setHoldability(int holdability) throws SQLException {
		functionUnsupported("setHoldability");
	}

	public int getHoldability() throws SQLException {
		return functionUnsupported("getHoldability");
	}

	/**
	 * Savepoints are refused, but commit and rollback without a savepoint are forwarded.
	 */
	public Savepoint setSavepoint() throws SQLException {
		return functionUnsupported("setSavepoint");
	}

	public Savepoint setSavepoint(String name) throws SQLException {
		return functionUnsupported("setSavepoint");
	}

	public void rollback(Savepoint savepoint) throws SQLException {
		functionUnsupported("rollback");
	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		functionUnsupported("releaseSavepoint");
	}

	public Clob createClob() throws SQLException {
		return functionUnsupported("createClob");
	}

	public Blob createBlob() throws SQLException {
		return functionUnsupported("createBlob");
	}

	public NClob createNClob() throws SQLException {
		return functionUnsupported("createNClob");
	}

	public SQLXML createSQLXML() throws SQLException {
		return functionUnsupported("createSQLXML");
	}

	/**
	 * Throws rather than answering false, so code that probes the connection with this method gets
	 * an SQLException.
	 */
	public boolean isValid(int timeout) throws SQLException {
		return functionUnsupported("isValid");
	}

	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		// The interface allows only SQLClientInfoException here, so the 86011 text is built
		// through dbexcpException and rewrapped, with no map of failed properties.
		throw new SQLClientInfoException(new dbexcpException(86011, new Object[] { "setClientInfo" }).getMessage(), null);
	}

	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		throw new SQLClientInfoException(new dbexcpException(86011, new Object[] { "setClientInfo" }).getMessage(), null);
	}

	public String getClientInfo(String name) throws SQLException {
		// The getters of client info throw a plain SQLException through the shared helper.
		return functionUnsupported("getClientInfo");
	}

	public Properties getClientInfo() throws SQLException {
		return functionUnsupported("getClientInfo");
	}

	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		return functionUnsupported("createArrayOf");
	}

	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		return functionUnsupported("createStruct");
	}

	public void setSchema(String schema) throws SQLException {
		functionUnsupported("setSchema");
	}

	public String getSchema() throws SQLException {
		return functionUnsupported("getSchema");
	}

	/**
	 * Aborting is refused, and so are network timeouts; this class sets no read timeout on the
	 * socket.
	 */
	public void abort(Executor executor) throws SQLException {
		functionUnsupported("abort");
	}

	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		functionUnsupported("setNetworkTimeout");
	}

	public int getNetworkTimeout() throws SQLException {
		return functionUnsupported("getNetworkTimeout");
	}

}
