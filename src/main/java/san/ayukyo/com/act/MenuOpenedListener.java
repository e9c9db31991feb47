package san.ayukyo.com.act;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
	final MainActivity activity ;
	
	MenuOpenedListener(MainActivity activity){
		this.activity = activity ;
	}

	@Override
	public final void onOpened() {
		// Nothing changes on opening: the touch mode is chosen per screen once the menu closes.
	}

}
