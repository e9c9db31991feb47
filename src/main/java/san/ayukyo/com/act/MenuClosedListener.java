/*
 * After the menu closes, limits swipe-open to the margin when the content is exactly
 * StoryFragment, comparing class names so subclasses don't match, and to full screen otherwise.
 */
package san.ayukyo.com.act;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import san.ayukyo.com.fragment.StoryFragment;

final class MenuClosedListener implements SlidingMenu.OnClosedListener {
	final MainActivity activity ;
	
	MenuClosedListener(MainActivity activity){
		this.activity = activity ;
	}

	@Override
	public final void onClosed() {
		if (activity.contentFragment.getClass().getName().equals(StoryFragment.class.getName())
				) {
			activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		} else {
			activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		}
	}

}
