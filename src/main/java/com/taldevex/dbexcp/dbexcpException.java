package com.taldevex.dbexcp;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
* An error of the driver, known by its code; the code's text, with the arguments
* filled in, is kept in the resource bundle dbexcpResource.
*/
public class dbexcpException extends Exception {

	private static final ResourceBundle m_Texts = ResourceBundle.getBundle("com.taldevex.dbexcp.dbexcpResource");

	private final int m_Code;

	public dbexcpException(int code, Object[] args) {
		// The code's decimal text is the bundle key, and a missing key throws
		// MissingResourceException. args fill {0}, {1}, and so on in that text.
		super(MessageFormat.format(m_Texts.getString(String.valueOf(code)), args));
		m_Code = code;
	}

	/**
	* The SQLException to give the caller: this message, and the code as its error code.
	*/
	public SQLException getSQLException() {
		// The SQLState is null, and the code becomes the vendor error code.
		return new SQLException(getMessage(), null, m_Code);
	}

}
