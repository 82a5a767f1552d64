/*
 * Forwards each ResultSetMetaData query to a metadata object that lives on the server and is
 * chosen by the handle given to the constructor. Each method hands the inherited call a text
 * signature, where $int marks an int argument, together with the column number. It then casts the
 * returned object to the type the interface declares. Nothing is kept locally, so asking the same
 * question twice goes through call twice.
 */
package com.taldevex.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
* netJDBCResultSetMetaData is a ResultSetMetaData whose calls go to its metadata on the server.
*/
public class netJDBCResultSetMetaData extends netJDBCObject implements ResultSetMetaData {

	/**
	* @param handle the handle of the metadata on the server
	*/
	public netJDBCResultSetMetaData(netJDBCConnection cnx, DataOutputStream dos, DataInputStream dis, int handle) {
		// The connection, both streams and the handle go to netJDBCObject unchanged, and this
		// class adds no fields of its own.
		super(cnx, dos, dis, handle);
	}

	public int getColumnCount() throws SQLException {
		// This is the only query without a column, so its signature string has no $int placeholder
		// and no argument follows it.
		return (Integer) call("getColumnCount()");
	}

	public boolean isAutoIncrement(int column) throws SQLException {
		// The column number goes to the server exactly as given, with no local range check; JDBC
		// columns count from 1.
		return (Boolean) call("isAutoIncrement( $int )", column);
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		return (Boolean) call("isCaseSensitive( $int )", column);
	}

	public boolean isSearchable(int column) throws SQLException {
		return (Boolean) call("isSearchable( $int )", column);
	}

	public boolean isCurrency(int column) throws SQLException {
		return (Boolean) call("isCurrency( $int )", column);
	}

	public int isNullable(int column) throws SQLException {
		// This returns an int rather than a boolean, so that it can hold the interface's
		// columnNoNulls, columnNullable or columnNullableUnknown constant.
		return (Integer) call("isNullable( $int )", column);
	}

	public boolean isSigned(int column) throws SQLException {
		return (Boolean) call("isSigned( $int )", column);
	}

	public int getColumnDisplaySize(int column) throws SQLException {
		return (Integer) call("getColumnDisplaySize( $int )", column);
	}

	public String getColumnLabel(int column) throws SQLException {
		return (String) call("getColumnLabel( $int )", column);
	}

	public String getColumnName(int column) throws SQLException {
		return (String) call("getColumnName( $int )", column);
	}

	public String getSchemaName(int column) throws SQLException {
		return (String) call("getSchemaName( $int )", column);
	}

	public int getPrecision(int column) throws SQLException {
		return (Integer) call("getPrecision( $int )", column);
	}

	public int getScale(int column) throws SQLException {
		return (Integer) call("getScale( $int )", column);
	}

	public String getTableName(int column) throws SQLException {
		return (String) call("getTableName( $int )", column);
	}

	public String getCatalogName(int column) throws SQLException {
		return (String) call("getCatalogName( $int )", column);
	}

	/**
	 * The result is a java.sql.Types code taken from the server-side metadata, not one worked out
	 * here.
	 */
	public int getColumnType(int column) throws SQLException {
		return (Integer) call("getColumnType( $int )", column);
	}

	public String getColumnTypeName(int column) throws SQLException {
		return (String) call("getColumnTypeName( $int )", column);
	}

	public boolean isReadOnly(int column) throws SQLException {
		return (Boolean) call("isReadOnly( $int )", column);
	}

	public boolean isWritable(int column) throws SQLException {
		return (Boolean) call("isWritable( $int )", column);
	}

	public boolean isDefinitelyWritable(int column) throws SQLException {
		return (Boolean) call("isDefinitelyWritable( $int )", column);
	}

	public String getColumnClassName(int column) throws SQLException {
		return (String) call("getColumnClassName( $int )", column);
	}

}
