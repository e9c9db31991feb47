/*
 * Handles a tap on one letter tile in the remove game by toggling its selection and appending its
 * text to the owner's shared answer string. When the answer reaches the length of the first phrase
 * in PhraseDeck.cards, it asks RemoveGameFragment.removeMatchedCard to judge it. On success the
 * selected tiles are blanked and locked as pressed, and an empty card list ends the level, saves a
 * new best level and resets the game.
 */
package san.ayukyo.com.fragment;

import android.text.TextUtils;
import android.view.View;

import ikey.ayukyo.koreaxd.R;

import com.mediapad.mmutils.MmUtils;
import app.translate.com.AppConfig;
import app.translate.com.PhraseDeck;
import san.ayukyo.com.view.CustomToast;
import san.ayukyo.com.view.MyTextView;

final class CellClickListener implements View.OnClickListener {

	private final MyTextView cell;

	final RemoveGameFragment owner;

	CellClickListener(RemoveGameFragment parent, MyTextView cell) {
		owner = parent;
		this.cell = cell;
	}

	@Override
	public final void onClick(View v) {
		// 按下状态下无效
		if (TextUtils.isEmpty(cell.getText()) || cell.pressedState == true) {
			// Tiles blanked by an earlier match have empty text and pressed state, so both checks
			// keep spent tiles inert.
			return;
		}

		// 已选中则取消选中
		if (cell.selectedState == true) {

			// 取消图标，颜色恢复
			cell.selectedState = false;

			// 删除之，存在才删除
			if (owner.answer.contains(cell.getText())) {
				// Only the flag and answer change here; the tile's background is restored by
				// owner.colorTiles below.
				owner.answer = owner.answer.replace(cell.getText(), "");
			}

			owner.colorTiles();
			return;
		}

		// 答案不能大于目前数量
		if (owner.answer.length() == PhraseDeck.cards.get(0).first.length()) {
			return;
		}

		// 设置图标状态，颜色变化
		cell.selectedState = true;
		// The highlight is set directly here, while deselection and the reset after a full attempt
		// rely on colorTiles.
		cell.setBackgroundColor(owner.context.getResources().getColor(R.color.common_selected));

		owner.answer += cell.getText();

		// 答案的情况判断
		if (owner.answer.length() == PhraseDeck.cards.get(0).first.length()) {

			// 答案OK，把消去点亮，剩余的回到未选
			if (RemoveGameFragment.removeMatchedCard(owner)) {

				// 先把选中状态的变成按下状态
				for (int i = 0; i < owner.tiles.size(); i++) {

					MyTextView item = owner.tiles.get(i);
					if (item.selectedState == true) {

						// 选中态变成按下态
						item.selectedState = false;
						// Pressed tiles with empty text are rejected at the top of onClick, so
						// matched tiles cannot be picked again.
						item.pressedState = true;

						item.setText("");
					}
				}

				// 全部点光了，赢得了，下一关
				if (owner.cards.size() == 0) {

					// 赢了，鼓励一下
					CustomToast toast = new CustomToast(AppConfig.context, 4);
					toast.setText("恭喜您轻松通过第" + owner.level + "关!加油!");
					toast.show();
					
					//更新最高记录
					int maxLevel = MmUtils.prefs.getInt("Remove_Highest_Score", 0);
					if(owner.level > maxLevel)
					{
						CustomToast recordToast = new CustomToast(AppConfig.context, 4);
						recordToast.setText("新记录诞生!");
						recordToast.show();
						MmUtils.editor.putInt("Remove_Highest_Score", owner.level).commit();
					}

					// 进入下一关
					owner.level += 1;

					// level is incremented first so resetGame sees the new value; the early return
					// then skips the answer clear and recolor below.
					owner.resetGame();

					return;
				}

			} else {
				// 答案不正确，把消去点灭。

				for (int i = 0; i < owner.tiles.size(); i++) {

					MyTextView item = owner.tiles.get(i);
					if (item.selectedState == true) {

						// 选中态变成普通态
						item.selectedState = false;
					}
				}
			}

			// Reached after a match that leaves cards or after a wrong answer; either way the next
			// attempt starts from an empty answer.
			owner.answer = "";

			owner.colorTiles();
		}

	}

}
