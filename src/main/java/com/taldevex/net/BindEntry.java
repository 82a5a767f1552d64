package com.taldevex.net;

/**
* This is a simple class that holds a method name and its
* arguments so that they can be retrived.
* It is used internally to keep track of prepared statements.
*/
class BindEntry {

	private String m_strMethod = null;
	private Object []m_args = null;

	/**
	 * The array reference is stored as given, not copied, so later changes the caller makes to it
	 * show through getArgs.
	 */
	public BindEntry(String strMethod, Object []args) {
		m_strMethod = strMethod;
		m_args = args;
	}

	public String getMethod() {
		return m_strMethod;
	}
  
	public Object []getArgs() {
		return m_args;
	}

}
