/*
 * Holds the file name under which DatabaseHelper opens the database.
 */
package db;

public final class DbConfig
{
	public static String databaseName = "akweibo.db";
}
