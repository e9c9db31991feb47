package san.ayukyo.com.fragment;

import android.content.Context;

/**
 * Posted by BaseFragment.runDelayed. It invokes the fragment's onDelayedRun hook once, on the
 * handler's thread.
 */
final class DelayedRunnable implements Runnable {
	final BaseFragment fragment;

	DelayedRunnable(BaseFragment basefragment) {
		fragment = basefragment;
	}

	@Override
	public void run() {
		fragment.onDelayedRun();
		Context context = fragment.context;
	}
}
