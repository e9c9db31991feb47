/*
 * Background loader for the side menu. It reads the visible entries while holding the shared
 * MmUtils lock and closes the DAO, then hands the list to LeftMenuFragment.setItems outside the
 * lock.
 */
package san.ayukyo.com.fragment;

import com.mediapad.mmutils.MmUtils;

import java.util.ArrayList;

import db.WeiboDao;
import model.WeiboEntry;

final class LoadListTask implements Runnable {
	final LeftMenuFragment fragment;

	LoadListTask(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ArrayList<WeiboEntry> weiboEntries;
		synchronized (MmUtils.lock) {
			WeiboDao dao = new WeiboDao(true);
			weiboEntries = dao.getVisibleEntries();
			dao.closeHelper();
		}
		fragment.setItems(weiboEntries);
	}
}
