package com.taldevex.net;

import java.sql.SQLException;
import java.util.Properties;

/**
* The stand-in server, started once in-process on a free port, and connections to it.
*/
final class netTestServer {

	private static netServerStandIn s_server;

	/**
	* Connects as user SA with an empty password and the extra properties given as name, value pairs.
	*/
	static synchronized netJDBCConnection connect(String... properties) throws Exception {
		// The server starts once and is shared by every test. Port 0 takes a free one, and the
		// daemon thread lets the JVM exit.
		if (s_server == null) {
			s_server = new netServerStandIn(0);
			Thread accept = new Thread(() -> {
				try {
					s_server.acceptClients();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			accept.setDaemon(true);
			accept.start();
		}
		Properties info = new Properties();
		info.setProperty("user", "SA");
		info.setProperty("password", "");
		// Properties come in name, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < properties.length; i += 2) {
			info.setProperty(properties[i], properties[i + 1]);
		}
		return new netJDBCConnection("localhost", s_server.getPort(), info);
	}

}
