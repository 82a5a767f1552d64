package com.taldevex.example;

import com.taldevex.net.netJDBCConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

/**
* Connects to the network server at HOST PORT, creates a table, inserts a few rows through a
* prepared statement with bound parameters, queries them back with a bound parameter and prints them.
*
* Usage: netExample HOST PORT
*/
public class netExample {

	public static void main(String[] args) throws Exception {
		Properties info = new Properties();
		info.setProperty("user", "SA");
		info.setProperty("password", "");
		// args[0] is the host and args[1] the port. A missing argument throws
		// ArrayIndexOutOfBoundsException, and a port that is not a number throws
		// NumberFormatException.
		try (netJDBCConnection cnx = new netJDBCConnection(args[0], Integer.parseInt(args[1]), info)) {
			cnx.createStatement().executeUpdate("CREATE TABLE example_city (id INT PRIMARY KEY, name VARCHAR(40), population INT)");
			PreparedStatement insert = cnx.prepareStatement("INSERT INTO example_city VALUES (?, ?, ?)");
			String[] names = { "Lisbon", "Porto", "Braga" };
			int[] populations = { 545000, 232000, 193000 };
			// The same three parameters are rebound for each row, and the ids 1, 2, 3 come from
			// the loop index.
			for (int i = 0; i < names.length; i++) {
				insert.setInt(1, i + 1);
				insert.setString(2, names[i]);
				insert.setInt(3, populations[i]);
				insert.executeUpdate();
			}
			insert.close();

			PreparedStatement query = cnx.prepareStatement("SELECT id, name, population FROM example_city WHERE population > ? ORDER BY id");
			// All three populations exceed 100000, so this prints 1 Lisbon 545000, 2 Porto 232000
			// and 3 Braga 193000, in id order.
			query.setInt(1, 100000);
			ResultSet rs = query.executeQuery();
			while (rs.next()) {
				System.out.println(rs.getInt("id") + " " + rs.getString("name") + " " + rs.getInt("population"));
			}
			query.close();
			cnx.createStatement().executeUpdate("DROP TABLE example_city");
		}
	}

}
