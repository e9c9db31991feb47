/*
 * Runs on a worker thread and wipes WebView cookies, the JSON cache table and the image, web and
 * app cache directories. It then posts CleanDoneTask through the settings fragment's handler to
 * report completion.
 */
package san.ayukyo.com.fragment;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.mediapad.mmutils.FileUtils;
import com.mediapad.mmutils.MmUtils;
import app.translate.com.AppConfig;
import db.JsonCacheDao;

final class CleanCacheTask implements Runnable {

	final CleanDialogOkListener owner;
	
	CleanCacheTask(CleanDialogOkListener parent)
	{
		owner = parent;
	}
	
	@Override
	public final void run() {
		
		// Walks the listener chain back to SettingsFragment for its context and handler.
		SettingsFragment fragment = owner.owner.owner;
		
		try {
			

			CookieSyncManager
			.createInstance(fragment.context)
			.startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeExpiredCookie();
			cookieManager.removeSessionCookie();

			// 先清除数据库里的内存纪录
			synchronized (MmUtils.lock) {
				JsonCacheDao dao = new JsonCacheDao();
				dao.clearJsonCache();
				dao.closeHelper();
			}
			FileUtils.deletePath(AppConfig.context, AppConfig.imageDir);
			FileUtils.deletePath(AppConfig.context, AppConfig.webDir);
			FileUtils.deletePath(AppConfig.context, fragment.context.getCacheDir().getAbsolutePath());
			
		} catch (Exception e) {
			// A failure skips the remaining deletions but is only logged; the completion toast is
			// still posted.
			e.printStackTrace();
		}

		fragment.handler.post(new CleanDoneTask(this));
	}
}
