/*
 * Handler that runs the pager's posted Runnables on the Looper of the thread that builds the
 * pager.
 */
package san.ayukyo.com.view;

import android.os.Handler;
import android.os.Message;

final class PagerHandler extends Handler {

	final MyViewPager pager;

	PagerHandler(MyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
