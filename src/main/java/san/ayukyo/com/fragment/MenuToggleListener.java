/*
 * Title-bar listener for a SettingsFragment: the left button toggles the menu when the fragment
 * sits in MainActivity, and otherwise finishes the activity with the stand and push_right_out
 * transition; the right button does nothing.
 */
package san.ayukyo.com.fragment;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.merge.TitleBarListener;

final class MenuToggleListener implements TitleBarListener
{
	final SettingsFragment fragment;
	MenuToggleListener(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final void onRightClick() {}
	@Override
	public final void onLeftClick()
	{
		if ((fragment.getActivity() instanceof MainActivity))
		{
			((MainActivity)fragment.getActivity()).toggle();
		}
		else
		{
			fragment.getActivity().finish();
			this.fragment.getActivity().overridePendingTransition(R.anim.stand, R.anim.push_right_out);
		}
	}
}
