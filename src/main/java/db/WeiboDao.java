package db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import model.WeiboEntry;

public final class WeiboDao extends BaseDao
{
	public WeiboDao(boolean paramBoolean)
	{
		super(paramBoolean);
	}
	/**
	 * Reads only url and name, so the returned entry has isHome and isHide at "0".
	 */
	private static WeiboEntry readEntry(Cursor paramCursor)
	{
		String str1 = paramCursor.getString(paramCursor.getColumnIndex("j_url"));
		String str2 = paramCursor.getString(paramCursor.getColumnIndex("j_name"));
		return new WeiboEntry(str1, str2);
	}
	/**
	 * Inserts pass true so new rows start visible; updates pass false and keep the stored flag.
	 * j_isHome is never written here.
	 */
	private static void fillValues(ContentValues paramContentValues, WeiboEntry paramWeiboEntry, boolean paramBoolean)
	{
		paramContentValues.put("j_url", paramWeiboEntry.url);
		paramContentValues.put("j_name", paramWeiboEntry.name);
		if (paramBoolean) {
			paramContentValues.put("j_isHide", "0");
		}
	}
	/**
	 * Clears every home flag, then sets it on this url, in one transaction. If no row has this
	 * url, no home entry remains afterwards.
	 */
	public final void markAsHome(WeiboEntry paramWeiboEntry)
	{
		beginTransaction();
		ContentValues localContentValues1 = new ContentValues();
		localContentValues1.put("j_isHome", "0");
		this.database.update("weibo", localContentValues1, "j_isHome=?", new String[] { "1" });
		ContentValues localContentValues2 = new ContentValues();
		localContentValues2.put("j_isHome", "1");
		this.database.update("weibo", localContentValues2, "j_url=?", new String[] { paramWeiboEntry.url });
		commitTransaction();
	}
	/**
	 * Upserts by url. Existing rows get only url and name rewritten. New rows start with j_isHide
	 * "0" and j_isHome null, so they match no home lookup until markAsHome.
	 */
	public final void saveEntry(WeiboEntry entry)
	{
		String[] arrayOfString = { entry.url };
		Cursor localCursor = null;
		int i;
		try
		{
			localCursor = this.database.rawQuery("select count(*) from weibo where j_url= ?", arrayOfString);
			if ((localCursor != null) && (localCursor.moveToFirst())) {
				i = localCursor.getInt(0);
			} else {
				i = 0;
			}
		}
		finally
		{
			if (localCursor != null) {
				try
				{
					localCursor.close();
				}
				catch (Exception localException) {}
			}
		}
		if (i > 0)
		{
			ContentValues localContentValues = new ContentValues();
			fillValues(localContentValues, entry, false);
			this.database.update("weibo", localContentValues, "j_url=?", new String[] { entry.url });
		}
		else
		{
			ContentValues localContentValues = new ContentValues();
			fillValues(localContentValues, entry, true);
			this.database.insert("weibo", null, localContentValues);
		}
	}
	/**
	 * Returns the first row flagged "1" as home, or null when there is none.
	 */
	public final WeiboEntry getHomeEntry()
	{
		WeiboEntry localWeiboEntry = null;
		Cursor localCursor = null;
		try
		{
			localCursor = this.database.query("weibo", null, "j_isHome=?", new String[] { "1" }, null, null, null);
			if (localCursor != null)
			{
				localCursor.moveToFirst();
				if (!localCursor.isAfterLast()) {
					localWeiboEntry = readEntry(localCursor);
				}
			}
		}
		finally
		{
			if (localCursor != null) {
				try
				{
					localCursor.close();
				}
				catch (Exception localException)
				{
					localException.printStackTrace();
				}
			}
		}
		return localWeiboEntry;
	}
	/**
	 * Returns rows whose j_isHide is "0", in query order; the list is empty when none match.
	 */
	public final ArrayList<WeiboEntry> getVisibleEntries()
	{
		ArrayList<WeiboEntry> localArrayList = new ArrayList<>();
		Cursor localCursor = null;
		try
		{
			String[] arrayOfString = { "0" };
			localCursor = this.database.query("weibo", null, "j_isHide=?", arrayOfString, null, null, null);
			if (localCursor != null)
			{
				localCursor.moveToFirst();
				while (!localCursor.isAfterLast())
				{
					localArrayList.add(readEntry(localCursor));
					localCursor.moveToNext();
				}
				return localArrayList;
			}
		}
		finally
		{
			if (localCursor != null) {
				try
				{
					localCursor.close();
				}
				catch (Exception localException)
				{
					localException.printStackTrace();
				}
			}
		}
		return localArrayList;
	}
	public final void clearAll()
	{
		this.database.delete("weibo", null, null);
	}
}
