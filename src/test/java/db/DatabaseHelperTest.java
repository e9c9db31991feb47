/*
 * Checks that opening WeiboDao over a database left at schema version 3 upgrades it in place and
 * keeps its data. The old tables and rows are written straight through SQLiteDatabase, and that
 * handle is closed before the DAO opens the same file, so the helper's upgrade runs. The
 * assertions then read the result through the DAO's own database handle.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.translate.com.AppConfig;
import san.ayukyo.com.act.StartTest;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	@After
	public void clearEntries() {
		StartTest.clearEntries();
	}

	@Test
	public void upgradeKeepsRowsOfSharedColumns() {
		// Deleting first ensures that no database left by another test can skip the upgrade path.
		AppConfig.context.deleteDatabase(DbConfig.databaseName);
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(AppConfig.context.getDatabasePath(DbConfig.databaseName), null);
		old.execSQL("create table weibo (j_url text, j_name text, j_isHide text, j_icon text)");
		old.execSQL("create table jsoncache (j_url text, j_content text, j_size integer)");
		old.execSQL("insert into weibo values ('http://m.weibo.cn/u/3','听发音猜字母','0','a'), ('u/9','旧课','1','b')");
		old.execSQL("insert into jsoncache values ('http://x/1','{}',2)");
		// A version below the one asserted later is what makes the DAO's open run an upgrade
		// rather than a create.
		old.setVersion(3);
		old.close();

		WeiboDao dao = new WeiboDao(true);
		// Only the row with j_isHide '0' is listed, while the hidden row stays stored, as the
		// query further down shows.
		assertEquals(1, dao.getVisibleEntries().size());
		assertEquals("听发音猜字母", dao.getVisibleEntries().get(0).name);
		assertNull(dao.getHomeEntry());
		SQLiteDatabase db = dao.database;
		assertEquals(2014040701, db.getVersion());
		assertEquals("旧课", DatabaseUtils.stringForQuery(db, "select j_name from weibo where j_isHide='1'", null));
		assertEquals("http://x/1|{}|", DatabaseUtils.stringForQuery(db,
				"select group_concat(j_url||'|'||j_content||'|'||ifnull(j_date,'')) from jsoncache", null));
		// No table whose name contains temp is left, so any staging tables the upgrade makes are
		// gone.
		assertEquals(0, DatabaseUtils.longForQuery(db, "select count(*) from sqlite_master where name like '%temp%'", null));
		dao.closeHelper();
	}
}
