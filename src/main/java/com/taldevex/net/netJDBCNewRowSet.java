package com.taldevex.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.sql.Statement;

/**
* netJDBCNewRowSet is the result set of a UNISYNC NEWUPDATE or UNISYNC NEWSNAPSHOT statement.
*/
public class netJDBCNewRowSet extends netJDBCResultSet {

	/**
	 * This adds nothing to netJDBCResultSet: every call goes to the server's result set with this
	 * handle.
	 */
	public netJDBCNewRowSet(netJDBCConnection cnx, Statement stmt, DataOutputStream dos, DataInputStream dis, int handle) {
		super(cnx, stmt, dos, dis, handle);
	}

}
