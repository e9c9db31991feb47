// Stand-in for the outside sliding-menu library (see SlidingMenu): a support FragmentActivity
// whose window holds a SlidingMenu, with the content view above and the menu view behind.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	/** Created and set as the window's content on first use, so both views are in the tree. */
	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
			super.setContentView(slidingMenu);
		}
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		getSlidingMenu().setContent(view);
	}

	public void setBehindContentView(int layoutResID) {
		getSlidingMenu().setMenu(getLayoutInflater().inflate(layoutResID, null));
	}

	public void toggle() {
		getSlidingMenu().toggle();
	}
}
