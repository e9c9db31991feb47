package san.ayukyo.com.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import ikey.ayukyo.koreaxd.R;

import san.ayukyo.com.act.MainActivity;

/**
 * Ticks once per second while a game runs. Each tick removes one second and schedules the next
 * tick.
 */
final class CountdownHandler extends Handler {
	final RemoveGameFragment fragment;

	CountdownHandler(RemoveGameFragment removegamefragment) {
		fragment = removegamefragment;
	}

	@Override
	public void handleMessage(Message message) {
		if (!fragment.gameOver) {
			RemoveGameFragment removegamefragment = fragment;
			removegamefragment.secondsLeft = removegamefragment.secondsLeft - 1;
			sendEmptyMessageDelayed(0, 1000L);
		}
		// At zero the value is clamped, the game ends and the failure dialog is shown. The builder
		// is created on the first timeout and reused afterwards.
		if (fragment.secondsLeft <= 0) {
			fragment.secondsLeft = 0;
			if (!fragment.gameOver) {
				fragment.gameOver = true;
				if (fragment.dialogBuilder == null) {
					RemoveGameFragment removegamefragment1 = fragment;
					AlertDialog.Builder builder = new AlertDialog.Builder(
							MainActivity.instance);
					removegamefragment1.dialogBuilder = builder;
					AlertDialog.Builder builder1 = fragment.dialogBuilder
							.setIcon(android.R.drawable.ic_dialog_alert);
					AlertDialog.Builder builder2 = builder1.setTitle("闯关失败");
					builder2.create();
				}
				AlertDialog.Builder builder3 = fragment.dialogBuilder.setMessage("请继续加油哦~");
				int i = R.string.close;
				GameOverDialogListener listener = new GameOverDialogListener(this);
				builder3.setPositiveButton(i, listener);

				// Exceptions from show are swallowed, for example when the host activity is no
				// longer showing.
				try {
					fragment.dialogBuilder.show();
				} catch (Exception exception) {
				}
			}
			fragment.showStartState();
		}
		// Refreshes the title on every message, including the final one after the game ends.
		fragment.showStatus();
		super.handleMessage(message);
	}
}
