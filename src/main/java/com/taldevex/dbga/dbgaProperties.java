package com.taldevex.dbga;

/**
* Settings of the driver, read from Java system properties.
*/
public final class dbgaProperties {

	private dbgaProperties() {
	}

	/**
	* The bulk block size: how many rows a prepared statement in bulk mode sends
	* before it reads their responses. Setting dbga.bulkModeSize, default 100.
	*/
	public static int getPropertyBulkModeSize() {
		// The value is read on every call. An unset or non-integer value gives 100.
		return Integer.getInteger("dbga.bulkModeSize", 100);
	}

}
