package com.taldevex.net;

import com.taldevex.dbexcp.dbexcpException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

/**
* netJDBCObject is the client side of the wire protocol, shared by the connection,
* statements, result sets and result set metadata.  Each of them stands for an object
* on the server, known there by its handle (0 is the server's connection), and each
* call becomes a request on the connection's streams, answered by exactly one response.
*
* A request is the target's handle, the method signature, the argument count and the
* arguments.  A response is one value.  A value goes as its NET_CLASS_TYPE_* code and
* its data, null as OBJECT_IS_NULL; a server-side failure comes back as the SQLException
* itself, and a remote JDBC object as its new handle.
*/
abstract class netJDBCObject implements netConstants {

	protected netJDBCConnection m_cnx;
	protected DataOutputStream m_dos;
	protected DataInputStream m_dis;

	/**
	* The handle of the server's object that this one stands for.
	*/
	protected int m_handle;

	netJDBCObject(netJDBCConnection cnx, DataOutputStream dos, DataInputStream dis, int handle) {
		m_cnx = cnx;
		m_dos = dos;
		m_dis = dis;
		m_handle = handle;
	}

	/**
	* Writes a request to this object's server counterpart and flushes it.
	*/
	protected void sendMethodRequest(netJDBCConnection cnx, DataOutputStream dos, String method, Object[] args) throws SQLException {
		// Every object of one connection locks the same monitor, so requests from different
		// threads never interleave on the stream.
		synchronized (cnx.getMonitor()) {
			try {
				sendMethodRequestNoFlush(cnx, dos, method, args);
				flushOutput(dos);
			} catch (IOException e) {
				throw ioFailure(e);
			}
		}
	}

	/**
	* Writes a request to this object's server counterpart without flushing it.
	*/
	protected void sendMethodRequestNoFlush(netJDBCConnection cnx, DataOutputStream dos, String method, Object[] args) throws IOException {
		// Without a flush, several requests can be queued before their responses are read, which
		// is how bulk mode sends its rows.
		synchronized (cnx.getMonitor()) {
			// A null args means no arguments, and a varargs call with none passes an empty array.
			int nArgs = args == null ? 0 : args.length;
			dos.writeInt(m_handle);
			// writeUTF limits the signature to 65535 encoded bytes. The signature text is sent
			// exactly as given, spaces included.
			dos.writeUTF(method);
			dos.writeInt(nArgs);
			for (int i = 0; i < nArgs; i++) {
				writeObject(dos, args[i]);
			}
		}
	}

	protected void flushOutput(DataOutputStream dos) throws IOException {
		dos.flush();
	}

	/**
	* Reads one response: its value, or the SQLException that the server answered, thrown.
	*/
	protected Object handlePrimitiveResponse(DataInputStream dis) throws SQLException {
		Object response;
		try {
			response = readObject(dis);
		} catch (IOException | ClassNotFoundException e) {
			throw ioFailure(e);
		}
		// SQLWarning extends SQLException but is returned as a value, so getWarnings can receive
		// it.
		if (response instanceof SQLException && !(response instanceof SQLWarning)) {
			throw (SQLException) response;
		}
		return response;
	}

	/**
	* Reads the response that hands out a remote JDBC object: its handle, or OBJECT_IS_NULL where it is null.
	*/
	protected int handleJDBCObjectResponse(DataInputStream dis) throws SQLException {
		Integer handle = (Integer) handlePrimitiveResponse(dis);
		// Because null maps to OBJECT_IS_NULL, that code can never stand for a real handle.
		return handle == null ? OBJECT_IS_NULL : handle.intValue();
	}

	/**
	* Sends a request to this object's server counterpart and reads its response.
	*/
	protected Object call(String method, Object... args) throws SQLException {
		// One lock around the send and the read keeps this response paired with this request.
		// Monitors are reentrant, so the nested locks below do not block.
		synchronized (m_cnx.getMonitor()) {
			sendMethodRequest(m_cnx, m_dos, method, args);
			return handlePrimitiveResponse(m_dis);
		}
	}

	/**
	* Sends a request that hands out a remote JDBC object and reads its handle, or OBJECT_IS_NULL.
	*/
	protected int callForHandle(String method, Object... args) throws SQLException {
		synchronized (m_cnx.getMonitor()) {
			sendMethodRequest(m_cnx, m_dos, method, args);
			return handleJDBCObjectResponse(m_dis);
		}
	}

	/**
	* Throws the SQLException for a function that this driver does not support.
	*/
	protected <T> T functionUnsupported(String name) throws SQLException {
		throw new dbexcpException(86011, new Object[] { name }).getSQLException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		return functionUnsupported("unwrap");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return functionUnsupported("isWrapperFor");
	}

	static SQLException ioFailure(Exception e) {
		// 08006 is the standard SQLState for a connection failure, and the original exception is
		// kept as the cause.
		return new SQLException("Communication with the server failed: " + e, "08006", e);
	}

	/**
	* Writes one value: its type code and its data.
	*/
	static void writeObject(DataOutputStream dos, Object o) throws IOException {
		// The order of tests matters: Timestamp, Date, Time, the boxed numbers and int[] are all
		// Serializable, so they must come before the Serializable branch.
		if (o == null) {
			dos.writeInt(OBJECT_IS_NULL);
		} else if (o instanceof String) {
			dos.writeInt(NET_CLASS_TYPE_STRING);
			// The length prefix counts UTF-8 bytes, not chars, so "é" goes with length 2.
			writeBytes(dos, ((String) o).getBytes(StandardCharsets.UTF_8));
		} else if (o instanceof String[]) {
			dos.writeInt(NET_CLASS_TYPE_STRING_ARRAY);
			dos.writeInt(((String[]) o).length);
			for (String s : (String[]) o) {
				// Each element carries its own type code, so null elements come through as null.
				writeObject(dos, s);
			}
		} else if (o instanceof Integer) {
			dos.writeInt(NET_CLASS_TYPE_INT_PRIMITIVE);
			dos.writeInt((Integer) o);
		} else if (o instanceof Boolean) {
			dos.writeInt(NET_CLASS_TYPE_BOOLEAN_PRIMITIVE);
			dos.writeBoolean((Boolean) o);
		} else if (o instanceof byte[]) {
			dos.writeInt(NET_CLASS_TYPE_BYTE_ARRAY);
			writeBytes(dos, (byte[]) o);
		} else if (o instanceof InputStream) {
			// the declared length, then pieces of at most STREAM_BUFFER_SIZE bytes, each after its size; 0 ends
			dos.writeInt(NET_CLASS_TYPE_STREAM);
			// A length of -1 means unknown. The stream is read to its end and sent whole before
			// any response can be read.
			dos.writeInt(o instanceof netLengthedInputStream ? ((netLengthedInputStream) o).getLength() : -1);
			byte[] piece = new byte[STREAM_BUFFER_SIZE];
			// A read that returns 0 also ends the value.
			for (int n; (n = ((InputStream) o).read(piece)) > 0;) {
				dos.writeInt(n);
				dos.write(piece, 0, n);
			}
			dos.writeInt(0);
		} else if (o instanceof Reader) {
			dos.writeInt(NET_CLASS_TYPE_READER);
			dos.writeInt(o instanceof netLengthedReader ? ((netLengthedReader) o).getLength() : -1);
			char[] piece = new char[STREAM_BUFFER_SIZE];
			for (int n; (n = ((Reader) o).read(piece)) > 0;) {
				dos.writeInt(n);
				// writeChars sends 2 bytes per char, and n counts chars, not bytes.
				dos.writeChars(new String(piece, 0, n));
			}
			dos.writeInt(0);
		} else if (o instanceof Timestamp) {
			dos.writeInt(NET_CLASS_TYPE_TIMESTAMP);
			dos.writeLong(((Timestamp) o).getTime());
			// getTime carries milliseconds, and the nanos go separately. On reading, setNanos
			// replaces the fractional second.
			dos.writeInt(((Timestamp) o).getNanos());
		} else if (o instanceof java.sql.Date) {
			dos.writeInt(NET_CLASS_TYPE_DATE);
			dos.writeLong(((java.sql.Date) o).getTime());
		} else if (o instanceof Time) {
			dos.writeInt(NET_CLASS_TYPE_TIME);
			dos.writeLong(((Time) o).getTime());
		} else if (o instanceof Double) {
			dos.writeInt(NET_CLASS_TYPE_DOUBLE);
			dos.writeDouble((Double) o);
		} else if (o instanceof Float) {
			dos.writeInt(NET_CLASS_TYPE_FLOAT);
			dos.writeFloat((Float) o);
		} else if (o instanceof BigDecimal) {
			dos.writeInt(NET_CLASS_TYPE_BIGDECIMAL);
			// The value goes as text, so its scale survives: 1.50 arrives as 1.50, not 1.5.
			writeBytes(dos, o.toString().getBytes(StandardCharsets.UTF_8));
		} else if (o instanceof Long) {
			dos.writeInt(NET_CLASS_TYPE_LONG);
			dos.writeLong((Long) o);
		} else if (o instanceof Short) {
			dos.writeInt(NET_CLASS_TYPE_SHORT);
			dos.writeShort((Short) o);
		} else if (o instanceof Byte) {
			dos.writeInt(NET_CLASS_TYPE_BYTE);
			dos.writeByte((Byte) o);
		} else if (o instanceof int[]) {
			dos.writeInt(NET_CLASS_TYPE_INT_ARRAY);
			dos.writeInt(((int[]) o).length);
			for (int i : (int[]) o) {
				dos.writeInt(i);
			}
		} else if (o instanceof Serializable) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
				oos.writeObject(o);
			}
			dos.writeInt(NET_CLASS_TYPE_SERIALIZED);
			writeBytes(dos, bytes.toByteArray());
		} else {
			// This reaches sendMethodRequest as an IOException and becomes SQLException 08006.
			throw new NotSerializableException(o.getClass().getName());
		}
	}

	/**
	* Reads one value written by writeObject.
	*/
	static Object readObject(DataInputStream dis) throws IOException, ClassNotFoundException {
		int code = dis.readInt();
		switch (code) {
		case OBJECT_IS_NULL:
			return null;
		case NET_CLASS_TYPE_STRING:
			return new String(readBytes(dis), StandardCharsets.UTF_8);
		case NET_CLASS_TYPE_STRING_ARRAY:
			String[] strings = new String[dis.readInt()];
			for (int i = 0; i < strings.length; i++) {
				strings[i] = (String) readObject(dis);
			}
			return strings;
		case NET_CLASS_TYPE_INT_PRIMITIVE:
			return dis.readInt();
		case NET_CLASS_TYPE_BOOLEAN_PRIMITIVE:
			return dis.readBoolean();
		case NET_CLASS_TYPE_BYTE_ARRAY:
			return readBytes(dis);
		case NET_CLASS_TYPE_STREAM:
			// The declared length is read and ignored. Pieces are read until a size of 0 or less.
			dis.readInt();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int n; (n = dis.readInt()) > 0;) {
				byte[] piece = new byte[n];
				dis.readFully(piece);
				bytes.write(piece);
			}
			// The whole stream is held in memory before it is returned.
			return new ByteArrayInputStream(bytes.toByteArray());
		case NET_CLASS_TYPE_READER:
			dis.readInt();
			StringBuilder chars = new StringBuilder();
			for (int n; (n = dis.readInt()) > 0;) {
				for (int i = 0; i < n; i++) {
					chars.append(dis.readChar());
				}
			}
			return new StringReader(chars.toString());
		case NET_CLASS_TYPE_TIMESTAMP:
			Timestamp timestamp = new Timestamp(dis.readLong());
			timestamp.setNanos(dis.readInt());
			return timestamp;
		case NET_CLASS_TYPE_DATE:
			return new java.sql.Date(dis.readLong());
		case NET_CLASS_TYPE_TIME:
			return new Time(dis.readLong());
		case NET_CLASS_TYPE_DOUBLE:
			return dis.readDouble();
		case NET_CLASS_TYPE_FLOAT:
			return dis.readFloat();
		case NET_CLASS_TYPE_BIGDECIMAL:
			return new BigDecimal(new String(readBytes(dis), StandardCharsets.UTF_8));
		case NET_CLASS_TYPE_LONG:
			return dis.readLong();
		case NET_CLASS_TYPE_SHORT:
			return dis.readShort();
		case NET_CLASS_TYPE_BYTE:
			return dis.readByte();
		case NET_CLASS_TYPE_INT_ARRAY:
			int[] ints = new int[dis.readInt()];
			for (int i = 0; i < ints.length; i++) {
				ints[i] = dis.readInt();
			}
			return ints;
		case NET_CLASS_TYPE_SERIALIZED:
			// The serialized class must be on the client's classpath. Otherwise
			// ClassNotFoundException is reported as SQLException 08006.
			try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(readBytes(dis)))) {
				return ois.readObject();
			}
		default:
			// StreamCorruptedException is an IOException, so an unknown code also surfaces as
			// SQLException 08006.
			throw new StreamCorruptedException("unknown type code " + code);
		}
	}

	private static void writeBytes(DataOutputStream dos, byte[] bytes) throws IOException {
		dos.writeInt(bytes.length);
		dos.write(bytes);
	}

	private static byte[] readBytes(DataInputStream dis) throws IOException {
		byte[] bytes = new byte[dis.readInt()];
		dis.readFully(bytes);
		return bytes;
	}

}
