package san.ayukyo.com.act;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
	final MainActivity activity ;
	
	MenuOpenedListener(MainActivity activity){
		this.activity = activity ;
	}

	@Override
	public final void onOpened() {
		// While the menu is open it can be dragged closed from anywhere above it.
		activity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	}

}
