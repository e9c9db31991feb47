/*
 * Hides the game's action panel on every touch event, then returns false so the event still
 * reaches the view's normal handling.
 */
package san.ayukyo.com.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ToggleTouchListener implements View.OnTouchListener {

	final RemoveGameFragment owner;

	ToggleTouchListener(RemoveGameFragment parent) {
		owner = parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.hideActionContainer();
		return false;
	}

}
