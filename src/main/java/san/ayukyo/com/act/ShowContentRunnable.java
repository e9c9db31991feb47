/*
 * When run, shows the activity's sliding-menu content pane, then calls runDelayed(500) on the
 * fragment.
 */
package san.ayukyo.com.act;

import san.ayukyo.com.fragment.BaseFragment;

final class ShowContentRunnable implements Runnable
{
	final MainActivity activity;
	private final BaseFragment fragment;
	ShowContentRunnable(MainActivity activity, BaseFragment fragment)
	{
		this.activity = activity;
		this.fragment = fragment;
	}
	@Override
	public final void run()
	{
		this.activity.getSlidingMenu().showContent();
		this.fragment.runDelayed(500);
	}
}
