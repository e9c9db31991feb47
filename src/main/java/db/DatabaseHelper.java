/*
 * Opens the app's SQLite database and defines its two tables, jsoncache and weibo. On upgrade,
 * onUpgrade renames each existing table to a temporary name, recreates both through onCreate,
 * copies the columns the old and new layouts share, then drops the temporary copies.
 * getCommonColumns reads each table's column names from a one-row query, and makeColumnNames
 * intersects them in the old table's order.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	public DatabaseHelper(Context context)
	{
		// The last argument is the schema version; SQLiteOpenHelper calls onUpgrade when a stored
		// database has an older one, and the temporary table names below reuse the same number.
		super(context, DbConfig.databaseName, null, 2014040701);
	}
	// Comma-separated columns that the temporary table tempTable shares with table
	private static String getCommonColumns(SQLiteDatabase db, String table, String tempTable)
	{
		String[] tempColumns = null;
		String[] columns = null;
		Cursor cursor = null;
		try
		{
			// Only the column names are read, so at most one row is fetched.
			cursor = db.rawQuery("select * from " + tempTable + " limit 1", null);
			if (cursor != null) {
				tempColumns = cursor.getColumnNames();
			}
		}
		catch (Exception e) {}
		finally
		{
			cursor.close();
		}
		cursor = null;
		try
		{
			cursor = db.rawQuery("select * from " + table + " limit 1", null);
			if (cursor != null) {
				columns = cursor.getColumnNames();
			}
		}
		catch (Exception e) {}
		finally
		{
			cursor.close();
		}
		return makeColumnNames(tempColumns, columns);
	}
	/**
	 * Joins with commas each name in first that also appears in second, keeping first's order; if
	 * either array is null the result is empty. For first {a,b,c} and second {c,a} it returns
	 * "a,c".
	 */
	private static String makeColumnNames(String[] first, String[] second)
	{
		String names = "";
		if ((first != null) && (second != null))
		{
			int i = first.length;
			int j = second.length;
			for (int k = 0; k < i; k++)
			{
				for (int m = 0; m < j; m++) {
					if (first[k].equals(second[m]))
					{
						if (!"".equals(names)) {
							names = names + ",";
						}
						names = names + first[k];
						break;
					}
				}
			}
		}
		return names;
	}
	/**
	 * Counts sqlite_master rows of type table with the trimmed name; gives false for a null name
	 * or when the query throws.
	 */
	private static boolean tableExists(SQLiteDatabase db, String table)
	{
		Cursor cursor = null;
		boolean exists = false;
		if (table != null)
		{
			try
			{
				cursor = db.rawQuery("select count(*) from Sqlite_master  where type ='table' and name ='" + table.trim() + "' ", null);
				if ((cursor.moveToNext()) && (cursor.getInt(0) > 0))
				{
					cursor.close();
					exists = true;
				}
			}
			catch (Exception e) {}
			cursor.close();
		}
		return exists;
	}
	@Override
	public final synchronized void close()
	{
		super.close();
	}
	@Override
	public final void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table jsoncache (j_url text primary key,j_content text,j_date date)");
		db.execSQL("create table IF NOT EXISTS weibo (j_url text,j_isHome text,j_isHide text,j_name text)");
	}
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		String columns;
		if (tableExists(db, "jsoncache")) {
			db.execSQL("alter table jsoncache rename to jsoncache__temp__2014040701");
		}
		if (tableExists(db, "weibo")) {
			db.execSQL("alter table weibo rename to weibo__temp__2014040701");
		}
		// The renames free both table names, so onCreate can create fresh tables under them.
		onCreate(db);
		if (tableExists(db, "jsoncache__temp__2014040701"))
		{
			columns = getCommonColumns(db, "jsoncache", "jsoncache__temp__2014040701");
			// An empty list means no shared columns, so the old rows are not copied.
			if ((columns != null) && (!"".equals(columns))) {
				db.execSQL("insert into jsoncache(" + columns + ") select " + columns + " from jsoncache__temp__2014040701");
			}
			// The temporary copy is dropped whether or not any rows were copied.
			db.execSQL("DROP TABLE IF EXISTS jsoncache__temp__2014040701");
		}
		if (tableExists(db, "weibo__temp__2014040701"))
		{
			columns = getCommonColumns(db, "weibo", "weibo__temp__2014040701");
			if ((columns != null) && (!"".equals(columns))) {
				db.execSQL("insert into weibo(" + columns + ") select " + columns + " from weibo__temp__2014040701");
			}
			db.execSQL("DROP TABLE IF EXISTS weibo__temp__2014040701");
		}
	}
}
