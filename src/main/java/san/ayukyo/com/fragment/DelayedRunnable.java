/*
 * Posted by BaseFragment.runDelayed, it calls the fragment's onDelayedRun hook once the delay
 * expires.
 */
package san.ayukyo.com.fragment;

final class DelayedRunnable implements Runnable {
	final BaseFragment fragment;

	DelayedRunnable(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.onDelayedRun();
	}
}
