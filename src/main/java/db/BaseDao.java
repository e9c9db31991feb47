/*
 * Base for data-access classes: each instance makes its own DatabaseHelper and holds one database
 * handle, readable or writable as asked, for subclasses to query.
 */
package db;

import android.database.sqlite.SQLiteDatabase;

import app.translate.com.AppConfig;

public abstract class BaseDao
{
	protected DatabaseHelper helper;
	protected SQLiteDatabase database;
	public BaseDao(boolean asRead)
	{
		this.helper = new DatabaseHelper(AppConfig.context);
		if (asRead)
		{
			this.database = this.helper.getReadableDatabase();
		}
		else
		{
			this.database = this.helper.getWritableDatabase();
		}
	}
	public final void closeHelper()
	{
		if (this.helper != null)
		{
			this.helper.close();
		}
	}
	public final void beginTransaction()
	{
		this.database.beginTransaction();
	}
	/**
	 * Needs an earlier beginTransaction on this handle; marking success before ending keeps the
	 * changes.
	 */
	public final void commitTransaction()
	{
		this.database.setTransactionSuccessful();
		this.database.endTransaction();
	}
}
