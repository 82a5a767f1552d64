package com.taldevex.net;

/**
* This interface constains the netConstants to be used throughout
* the networking components
*
*
*/
public interface netConstants {


	/**
	* This boolean is used to determine if debugging messages
	* should print to standard out.
	*/
	public static final boolean NET_SHOW_DEBUG_INFO = true;

	/**
	* Setting this value to true will meta meta data when a
	* resultset is sent back to the client.  Setting it to false
	* will cause the client to ask the server for the meta meta
	* data information.  (True is more efficient)
	*/
	public static final boolean NET_PREFETCH_COLUMN_LABELS = true;

	/**
	* Setting this value to true will meta meta data when a
	* resultset is sent back to the client.  Setting it to false
	* will cause the client to ask the server for the meta meta
	* data information.  (True is more efficient)
	*/
	public static final boolean NET_PREFETCH_COLUMN_TYPES = true;

	/**
	* Setting this value to true will meta meta data when a
	* resultset is sent back to the client.  Setting it to false
	* will cause the client to ask the server for the meta meta
	* data information.  (True is more efficient)
	*/
	public static final boolean NET_PREFETCH_COLUMN_DISPLAY_SIZES = true;

	/**
	* String code identifier.
	*/
	public static final int NET_CLASS_TYPE_STRING = 1;

	/**
	* String array code identifier.
	*/
	public static final int NET_CLASS_TYPE_STRING_ARRAY = 2;

	/**
	* Int primitive code identifier.
	*/
	public static final int NET_CLASS_TYPE_INT_PRIMITIVE = 3;

	/**
	* Boolean primitive code identifier.
	* Wrapped in Byte
	*/
	public static final int NET_CLASS_TYPE_BOOLEAN_PRIMITIVE = 4;

	/**
	* Byte Array code identifier.
	*/
	public static final int NET_CLASS_TYPE_BYTE_ARRAY = 5;

	/**
	* Stream code identifier.
	*/
	public static final int NET_CLASS_TYPE_STREAM = 6;

	/**
	* Timestamp code identifier.
	*/
	public static final int NET_CLASS_TYPE_TIMESTAMP = 7;

	/**
	* Date code identifier.
	*/
	public static final int NET_CLASS_TYPE_DATE = 8;

	/**
	* Time code identifier.
	*/
	public static final int NET_CLASS_TYPE_TIME = 9;

	/**
	* Double code identifier.
	*/
	public static final int NET_CLASS_TYPE_DOUBLE = 10;

	/**
	* Float code identifier.
	*/
	public static final int NET_CLASS_TYPE_FLOAT = 11;

	/**
	* Big decimal code identifier.
	*/
	public static final int NET_CLASS_TYPE_BIGDECIMAL = 12;

	/**
	* Long code identifier.
	*/
	public static final int NET_CLASS_TYPE_LONG = 13;

	/**
	* Short code identifier.
	*/
	public static final int NET_CLASS_TYPE_SHORT = 14;

	/**
	* Byte code identifier.
	*/
	public static final int NET_CLASS_TYPE_BYTE = 15;

	/**
	* Warning code identifier.
	*/
	public static final int NET_CLASS_TYPE_WARNING = 16;

	/**
	* Serialized code identifier.
	*/
	public static final int NET_CLASS_TYPE_SERIALIZED = 17;


	/**
	* Int array code identifier.
	*/
	public static final int NET_CLASS_TYPE_INT_ARRAY = 18;

  /**
   * Reader code identifier
   */
  public static final int NET_CLASS_TYPE_READER = 19;

	/**
	* Special error to denote a null value
	*/

	public static final int OBJECT_IS_NULL = -10;

	/**
	* This code value will be sent to the server when
	* a user logs on.
	*/
	public static final int USER_LOGON = 1;


	/**
	* This code value will be sent to the server when
	* a user logs off.
	*/
	public static final int USER_LOGOFF = 2;


	/**
	* This is the byte size of the buffer to recieve objects from the
	* server.
	*/
	public static final int BUFFER_SIZE = 102400;

	/**
	* This is the buffer size that will be used to send streams
	* between the client and server
	*/
	public static final int STREAM_BUFFER_SIZE = 4096;

	/**
	* The value used to initially the compress key
	*/
	public static final String INITIAL_KEY_EXCHANGE = "INITIAL_EXCHANGE_KEY_PLACEHOLDER";

}
