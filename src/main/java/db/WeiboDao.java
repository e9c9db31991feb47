/*
 * Stores WeiboEntry rows in the weibo table through a BaseDao handle, matching rows by j_url.
 * saveEntry updates or inserts by URL, markAsHome clears every j_isHome of 1 and then sets it on
 * the entry's URL, and the readers turn rows back into entries that hold only URL and name.
 */
package db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import model.WeiboEntry;

public final class WeiboDao extends BaseDao
{
	public WeiboDao(boolean asRead)
	{
		super(asRead);
	}
	/**
	 * Reads only j_url and j_name; the entry's isHome and isHide keep their defaults.
	 */
	private static WeiboEntry readEntry(Cursor cursor)
	{
		String url = cursor.getString(cursor.getColumnIndex("j_url"));
		String name = cursor.getString(cursor.getColumnIndex("j_name"));
		return new WeiboEntry(url, name);
	}
	/**
	 * j_isHide is written only for new rows, so an update leaves it unchanged; j_isHome is never
	 * written here.
	 */
	private static void fillValues(ContentValues values, WeiboEntry entry, boolean isNew)
	{
		values.put("j_url", entry.url);
		values.put("j_name", entry.name);
		if (isNew) {
			values.put("j_isHide", "0");
		}
	}
	/**
	 * Both updates sit in one transaction, so the clear and the new flag are committed together.
	 */
	public final void markAsHome(WeiboEntry entry)
	{
		beginTransaction();
		ContentValues clearValues = new ContentValues();
		clearValues.put("j_isHome", "0");
		this.database.update("weibo", clearValues, "j_isHome=?", new String[] { "1" });
		ContentValues homeValues = new ContentValues();
		homeValues.put("j_isHome", "1");
		this.database.update("weibo", homeValues, "j_url=?", new String[] { entry.url });
		commitTransaction();
	}
	public final void saveEntry(WeiboEntry entry)
	{
		String[] args = { entry.url };
		Cursor cursor = null;
		int count;
		try
		{
			cursor = this.database.rawQuery("select count(*) from weibo where j_url= ?", args);
			if ((cursor != null) && (cursor.moveToFirst())) {
				count = cursor.getInt(0);
			} else {
				count = 0;
			}
		}
		finally
		{
			if (cursor != null) {
				try
				{
					cursor.close();
				}
				catch (Exception e) {}
			}
		}
		// An existing URL is updated in place; otherwise a new row is inserted, so saving the same
		// URL twice does not add a second row.
		if (count > 0)
		{
			ContentValues values = new ContentValues();
			fillValues(values, entry, false);
			this.database.update("weibo", values, "j_url=?", new String[] { entry.url });
		}
		else
		{
			ContentValues values = new ContentValues();
			fillValues(values, entry, true);
			this.database.insert("weibo", null, values);
		}
	}
	/**
	 * Returns the first row with j_isHome = 1, or null when there is none.
	 */
	public final WeiboEntry getHomeEntry()
	{
		WeiboEntry entry = null;
		Cursor cursor = null;
		try
		{
			cursor = this.database.query("weibo", null, "j_isHome=?", new String[] { "1" }, null, null, null);
			if (cursor != null)
			{
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					entry = readEntry(cursor);
				}
			}
		}
		finally
		{
			if (cursor != null) {
				try
				{
					cursor.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return entry;
	}
	/**
	 * Collects rows whose j_isHide is 0 in query order; an empty table gives an empty list, not
	 * null.
	 */
	public final ArrayList<WeiboEntry> getVisibleEntries()
	{
		ArrayList<WeiboEntry> entries = new ArrayList<>();
		Cursor cursor = null;
		try
		{
			String[] args = { "0" };
			cursor = this.database.query("weibo", null, "j_isHide=?", args, null, null, null);
			if (cursor != null)
			{
				cursor.moveToFirst();
				while (!cursor.isAfterLast())
				{
					entries.add(readEntry(cursor));
					cursor.moveToNext();
				}
				return entries;
			}
		}
		finally
		{
			if (cursor != null) {
				try
				{
					cursor.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return entries;
	}
	public final void clearAll()
	{
		this.database.delete("weibo", null, null);
	}
}
