/*
 * Handles the once-per-second ticks of the RemoveGameFragment countdown, reading and writing the
 * fragment's package-private fields directly. While a round runs, each message takes a second off
 * secondsLeft and schedules the next tick. At zero it ends the round, shows a failure dialog and
 * returns the controls to the start state.
 */
package san.ayukyo.com.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.act.MainActivity;

final class CountdownHandler extends Handler {
	final RemoveGameFragment fragment;

	CountdownHandler(RemoveGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		// Once gameOver is true, no further tick is posted, so the loop stops by itself after one
		// more pass.
		if (!fragment.gameOver) {
			fragment.secondsLeft = fragment.secondsLeft - 1;
			sendEmptyMessageDelayed(0, 1000L);
		}
		if (fragment.secondsLeft <= 0) {
			fragment.secondsLeft = 0;
			if (!fragment.gameOver) {
				fragment.gameOver = true;
				if (fragment.dialogBuilder == null) {
					fragment.dialogBuilder = new AlertDialog.Builder(
							MainActivity.instance);
					fragment.dialogBuilder
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("闯关失败")
							.create();
				}
				fragment.dialogBuilder.setMessage("请继续加油哦~")
						.setPositiveButton(R.string.close, new GameOverDialogListener(this));

				// Any exception from showing the dialog is swallowed, so the tick still resets the
				// fragment below.
				try {
					fragment.dialogBuilder.show();
				} catch (Exception exception) {
				}
			}
			fragment.showStartState();
		}
		fragment.showStatus();
		super.handleMessage(message);
	}
}
