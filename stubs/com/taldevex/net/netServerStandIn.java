package com.taldevex.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Wrapper;
import java.util.HashMap;
import java.util.Map;

/**
* STAND-IN for the database's network server, which this code does not hold.  It is not
* the real server: a small program that speaks the client's wire protocol and hands the
* calls on to a shared in-memory HSQLDB database (user SA, empty password).
*
* It accepts clients on a loopback port, one thread each; does its side of the logon and
* stream set-up with the project's own netEncryptionHandler; opens the database with the
* logon's user and password (HSQLDB checks them); then answers each request by finding the
* method from its signature on the target object and invoking it.  JDBC objects go out as
* new handles, failures as plain SQLExceptions.  Two rules are its own: executeQuery() on a
* prepared statement runs execute() and answers its result set or null, and a statement
* that begins UNISYNC NEWUPDATE or UNISYNC NEWSNAPSHOT is prepared from the rest of its text
* (the synchronisation server is not rebuilt).
*
* Usage: netServerStandIn PORT
*/
public class netServerStandIn implements netConstants {

	private static final String DATABASE_URL = "jdbc:hsqldb:mem:standin";

	private static final String[] UNISYNC_PREFIXES = { "UNISYNC NEWUPDATE", "UNISYNC NEWSNAPSHOT" };

	private static final Map<String, Class<?>> PRIMITIVES = Map.of("$int", int.class, "$boolean", boolean.class,
			"$byte", byte.class, "$short", short.class, "$long", long.class, "$float", float.class, "$double", double.class);

	private final ServerSocket m_serverSocket;

	private final Connection m_database;

	/**
	* Listens on the port (0 for a free one) and creates the database.
	*/
	public netServerStandIn(int port) throws IOException, SQLException {
		m_serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		m_database = DriverManager.getConnection(DATABASE_URL, "SA", "");
	}

	public int getPort() {
		return m_serverSocket.getLocalPort();
	}

	public static void main(String[] args) throws Exception {
		netServerStandIn server = new netServerStandIn(Integer.parseInt(args[0]));
		System.out.println("Stand-in server listening on port " + server.getPort());
		server.acceptClients();
	}

	/**
	* Accepts clients until the server socket closes, each on a thread of its own.
	*/
	public void acceptClients() throws IOException {
		while (true) {
			Socket socket = m_serverSocket.accept();
			Thread client = new Thread(() -> serve(socket));
			client.setDaemon(true);
			client.start();
		}
	}

	private void serve(Socket socket) {
		Connection cnx = null;
		try (socket) {
			socket.setTcpNoDelay(true);
			netEncryptionHandler handler = new netEncryptionHandler(socket);
			boolean encrypt = new DataInputStream(handler.getInputStream()).readBoolean();
			DataInputStream logon = handler.getInitialDataInputStream(encrypt);
			DataOutputStream answer = handler.getInitialDataOutputStream(encrypt);
			if (logon.readInt() != USER_LOGON) {
				return;
			}
			String user = (String) netJDBCObject.readObject(logon);
			String password = (String) netJDBCObject.readObject(logon);
			String encryption = (String) netJDBCObject.readObject(logon);
			try {
				cnx = DriverManager.getConnection(DATABASE_URL, user, password);
			} catch (SQLException e) {
				netJDBCObject.writeObject(answer, plain(e));
				answer.flush();
				return;
			}
			String key = String.format("%016x", new SecureRandom().nextLong());
			netJDBCObject.writeObject(answer, key);
			answer.flush();

			DataInputStream dis = handler.getRequestedDataInputStream(new BufferedInputStream(socket.getInputStream(), BUFFER_SIZE), key, encryption, encrypt);
			DataOutputStream dos = handler.getRequestedDataOutputStream(new BufferedOutputStream(socket.getOutputStream(), BUFFER_SIZE), key, encryption, encrypt);
			Map<Integer, Object> objects = new HashMap<>();
			objects.put(0, cnx);
			while (true) {
				Object target = objects.get(dis.readInt());
				String method = dis.readUTF();
				Object[] args = new Object[dis.readInt()];
				for (int i = 0; i < args.length; i++) {
					args[i] = netJDBCObject.readObject(dis);
				}
				Object result;
				try {
					result = invoke(target, method, args);
				} catch (SQLException e) {
					result = plain(e);
				} catch (Exception e) {
					result = new SQLException(e.toString());
				}
				if (result instanceof Wrapper) {
					int handle = objects.size();
					objects.put(handle, result);
					result = handle;
				}
				netJDBCObject.writeObject(dos, result);
				dos.flush();
			}
		} catch (EOFException e) {
			// the client has gone
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cnx != null) {
					cnx.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	* Invokes the method of that signature, such as "setInt( $int, $int )", on the target.
	*/
	private static Object invoke(Object target, String signature, Object[] args) throws Exception {
		int open = signature.indexOf('(');
		String name = signature.substring(0, open).trim();
		String params = signature.substring(open + 1, signature.lastIndexOf(')')).trim();
		String[] typeNames = params.isEmpty() ? new String[0] : params.split(",");
		Class<?>[] types = new Class<?>[typeNames.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = type(typeNames[i].trim());
		}
		if (target instanceof PreparedStatement && name.equals("executeQuery") && types.length == 0) {
			PreparedStatement stmt = (PreparedStatement) target;
			// Gives null when the statement yields no result set, unlike JDBC's executeQuery,
			// which throws SQLException in that case.
			return stmt.execute() ? stmt.getResultSet() : null;
		}
		if (target instanceof Connection && name.equals("prepareStatement")) {
			for (String prefix : UNISYNC_PREFIXES) {
				if (((String) args[0]).startsWith(prefix)) {
					args[0] = ((String) args[0]).substring(prefix.length());
				}
			}
		}
		try {
			return target.getClass().getMethod(name, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		if (name.endsWith("[]")) {
			return type(name.substring(0, name.length() - 2)).arrayType();
		}
		Class<?> primitive = PRIMITIVES.get(name);
		return primitive != null ? primitive : Class.forName(name);
	}

	/**
	* The failure as a plain java.sql.SQLException, which the client can read.
	*/
	private static SQLException plain(SQLException e) {
		return new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());
	}

}
