/*
 * Click listener bound to RemoveGameFragment whose onClick has an empty body, so taps on its view
 * change no state.
 */
package san.ayukyo.com.fragment;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final RemoveGameFragment owner;

	EmptyClickListener(RemoveGameFragment parent) {
		owner = parent;
	}

	@Override
	public final void onClick(View v) {

	}
}
