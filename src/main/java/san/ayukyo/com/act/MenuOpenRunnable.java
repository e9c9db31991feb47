/*
 * Opens the sliding menu without animation; MainActivity posts it at launch.
 */
package san.ayukyo.com.act;

final class MenuOpenRunnable implements Runnable {
	final MainActivity activity ;
	
	MenuOpenRunnable(MainActivity activity){
		this.activity = activity ;
	}

	@Override
	public final void run() {
		activity.getSlidingMenu().showMenu(false);
	}

}
