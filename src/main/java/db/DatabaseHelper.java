package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	public DatabaseHelper(Context paramContext)
	{
		// Raising this version makes SQLiteOpenHelper call onUpgrade on databases created with a
		// lower one.
		super(paramContext, DbConfig.databaseName, null, 2014040701);
	}
	// Comma-separated columns that the temporary table paramString2 shares with paramString1
	private static String getCommonColumns(SQLiteDatabase paramSQLiteDatabase, String paramString1, String paramString2)
	{
		String[] arrayOfString1 = null;
		String[] arrayOfString2 = null;
		Cursor localCursor = null;
		try
		{
			localCursor = paramSQLiteDatabase.rawQuery("select * from " + paramString2 + " limit 1", null);
			if (localCursor != null) {
				arrayOfString1 = localCursor.getColumnNames();
			}
		}
		catch (Exception localException1) {}
		finally
		{
			localCursor.close();
		}
		localCursor = null;
		try
		{
			localCursor = paramSQLiteDatabase.rawQuery("select * from " + paramString1 + " limit 1", null);
			if (localCursor != null) {
				arrayOfString2 = localCursor.getColumnNames();
			}
		}
		catch (Exception localException2) {}
		finally
		{
			localCursor.close();
		}
		return makeColumNames(arrayOfString1, arrayOfString2);
	}
	/**
	 * Keeps the order of the first array, one entry per name there. Example: {a,b,c} and {b,c,d}
	 * give "b,c". Either array null, or no overlap, gives "".
	 */
	private static String makeColumNames(String[] paramArrayOfString1, String[] paramArrayOfString2)
	{
		String str1 = "";
		if ((paramArrayOfString1 != null) && (paramArrayOfString2 != null))
		{
			int i = paramArrayOfString1.length;
			int j = paramArrayOfString2.length;
			for (int k = 0; k < i; k++)
			{
				for (int m = 0; m < j; m++) {
					if (paramArrayOfString1[k].equals(paramArrayOfString2[m]))
					{
						if (!"".equals(str1)) {
							str1 = str1 + ",";
						}
						str1 = str1 + paramArrayOfString1[k];
						break;
					}
				}
			}
		}
		return str1;
	}
	/**
	 * Looks up the trimmed name in sqlite_master; returns false for null or when the query throws.
	 */
	private static boolean tableExists(SQLiteDatabase paramSQLiteDatabase, String paramString)
	{
		Cursor localCursor = null;
		boolean bool = false;
		if (paramString != null)
		{
			try
			{
				localCursor = paramSQLiteDatabase.rawQuery("select count(*) from Sqlite_master  where type ='table' and name ='" + paramString.trim() + "' ", null);
				if ((localCursor.moveToNext()) && (localCursor.getInt(0) > 0))
				{
					localCursor.close();
					bool = true;
				}
			}
			catch (Exception localException) {}
			localCursor.close();
		}
		return bool;
	}
	@Override
	public final synchronized void close()
	{
		super.close();
	}
	@Override
	public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
	{
		paramSQLiteDatabase.execSQL("create table jsoncache (j_url text primary key,j_content text,j_date date)");
		paramSQLiteDatabase.execSQL("create table IF NOT EXISTS weibo (j_url text,j_isHome text,j_isHide text,j_name text)");
	}
	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
	{
		String str3;
		if (tableExists(paramSQLiteDatabase, "jsoncache")) {
			paramSQLiteDatabase.execSQL("alter table jsoncache rename to jsoncache__temp__2014040701");
		}
		if (tableExists(paramSQLiteDatabase, "weibo")) {
			paramSQLiteDatabase.execSQL("alter table weibo rename to weibo__temp__2014040701");
		}
		onCreate(paramSQLiteDatabase);
		if (tableExists(paramSQLiteDatabase, "jsoncache__temp__2014040701"))
		{
			str3 = getCommonColumns(paramSQLiteDatabase, "jsoncache", "jsoncache__temp__2014040701");
			// An empty list means no shared columns, so no rows are copied before the old table is
			// dropped.
			if ((str3 != null) && (!"".equals(str3))) {
				paramSQLiteDatabase.execSQL("insert into jsoncache(" + str3 + ") select " + str3 + " from jsoncache__temp__2014040701");
			}
			paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS jsoncache__temp__2014040701");
		}
		if (tableExists(paramSQLiteDatabase, "weibo__temp__2014040701"))
		{
			str3 = getCommonColumns(paramSQLiteDatabase, "weibo", "weibo__temp__2014040701");
			if ((str3 != null) && (!"".equals(str3))) {
				paramSQLiteDatabase.execSQL("insert into weibo(" + str3 + ") select " + str3 + " from weibo__temp__2014040701");
			}
			paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS weibo__temp__2014040701");
		}
	}
}
