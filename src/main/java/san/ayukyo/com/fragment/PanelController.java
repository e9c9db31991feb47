/*
 * Title bar handler for the remove game. The right button hides the action panel if visible, or
 * refreshes its start state and subhome text and then shows it. The left button calls
 * MainActivity.toggle when hosted there, otherwise finishes the activity with a slide-out
 * animation.
 */
package san.ayukyo.com.fragment;

import android.view.View;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.merge.TitleBarListener;

final class PanelController implements TitleBarListener {

	final RemoveGameFragment owner;

	PanelController(RemoveGameFragment parent) {
		owner = parent;
	}

	@Override
	public final void onRightClick() {
		if (owner.actionContainer.getVisibility() == View.VISIBLE) {
			owner.actionContainer.setVisibility(View.GONE);
		} else {
			// Content is refreshed before the panel becomes visible.
			owner.showStartState();

			owner.updateSubhomeText();
			owner.actionContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onLeftClick() {
		if (owner.getActivity() instanceof MainActivity) {
			((MainActivity) owner.getActivity()).toggle();
		} else {
			owner.getActivity().finish();
			owner.getActivity().overridePendingTransition(R.anim.stand,
					R.anim.push_right_out);
		}
	}

}
