/*
 * Restarts from level 1 when the game-over dialog is confirmed, resetting the fragment held by
 * CountdownHandler and then cancelling the dialog.
 */
package san.ayukyo.com.fragment;

import android.content.DialogInterface;

/**
 * 游戏失败弹框回调
 * 
 */
final class GameOverDialogListener implements DialogInterface.OnClickListener {

	final CountdownHandler parent;

	GameOverDialogListener(CountdownHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {

		// 重新开始
		parent.fragment.level = 1;
		// level is set first so the reset starts from level 1.
		parent.fragment.resetGame();

		dialog.cancel();
	}

}
