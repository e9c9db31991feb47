/*
 * Opens a writable handle and can delete every jsoncache row.
 */
package db;

public final class JsonCacheDao extends BaseDao
{
	public JsonCacheDao()
	{
		super(false);
	}
	public final void clearJsonCache()
	{
		this.database.delete("jsoncache", null, null);
	}
}
