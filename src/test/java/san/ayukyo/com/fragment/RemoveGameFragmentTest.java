/*
 * Plays the character-spelling game screen through its views. openGame reaches the screen from the
 * main menu and waits out its delayed start. pick taps tiles by the character they show, using
 * each tile at most once. letters reads the non-empty tiles in sorted order, so boards can be
 * compared whatever the tile order. The tests check the countdown by advancing the paused looper,
 * and they read the fragment's cards, tiles, answer and level fields directly.
 */
package san.ayukyo.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.mediapad.mmutils.MmUtils;

import ikey.ayukyo.koreaxd.R;
import model.StringTriple;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.act.StartTest;
import san.ayukyo.com.view.MyTextView;

@RunWith(RobolectricTestRunner.class)
public class RemoveGameFragmentTest {
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Chooses the game in the left menu as a tap does and lets the delayed start pass. */
	private static RemoveGameFragment openGame() {
		MainActivity main = StartTest.startMain();
		StartTest.chooseLesson(main, "三字经拼字");
		// 400 ms lets the new fragment take the content frame so its title can be checked; the
		// further second lets its start steps run.
		idle(400);
		RemoveGameFragment game = (RemoveGameFragment) main.getSupportFragmentManager()
				.findFragmentById(R.id.content_frame);
		assertEquals("三字经拼字.第1关", text(game.getView(), R.id.title_name));
		idle(1000);
		return game;
	}

	/** Taps the tiles showing the given characters, as a player reading the screen would. */
	private static void pick(RemoveGameFragment game, String chars) {
		List<MyTextView> used = new ArrayList<>();
		for (char c : chars.toCharArray()) {
			// Each character takes the first matching tile not yet tapped, so a repeated character
			// reaches a second tile instead of toggling the first.
			for (MyTextView tile : game.tiles) {
				if (!used.contains(tile) && tile.getText().toString().equals(String.valueOf(c))) {
					used.add(tile);
					tile.performClick();
					break;
				}
			}
		}
		// Fails if any character found no free tile showing it.
		assertEquals(chars.length(), used.size());
	}

	private static List<String> letters(RemoveGameFragment game) {
		List<String> shown = new ArrayList<>();
		for (MyTextView tile : game.tiles) {
			// Tiles of removed words show empty text and are skipped, so the size counts the
			// letters still on the board.
			if (tile.getText().length() > 0) {
				shown.add(tile.getText().toString());
			}
		}
		// Sorted so that a refresh that only reorders tiles still compares equal.
		Collections.sort(shown);
		return shown;
	}

	@After
	public void clearEntries() {
		StartTest.clearEntries();
	}

	@Test
	public void playsALevelToTheNext() {
		// Resetting the stored best to 0 makes clearing level 1 a new record.
		MmUtils.editor.putInt("Remove_Highest_Score", 0).commit();
		RemoveGameFragment game = openGame();
		View root = game.getView();
		ViewGroup grid = root.findViewById(R.id.remove_container);
		// The board is 6 rows of 5 tiles, but only 9 of them carry letters, for the 3 cards.
		assertEquals(6, grid.getChildCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(5, ((ViewGroup) grid.getChildAt(i)).getChildCount());
		}
		assertEquals(3, game.cards.size());
		assertEquals(9, letters(game).size());
		assertEquals("Go!", text(root, R.id.goText));
		assertEquals(View.VISIBLE, root.findViewById(R.id.goText).getVisibility());

		root.findViewById(R.id.goText).performClick();
		idle(0);
		// Go starts the 45 s count: one tick right away shows 44, and each further second takes
		// off one more.
		assertEquals("三字经拼字.第1关.剩44秒", text(root, R.id.title_name));
		idle(1000);
		assertEquals("三字经拼字.第1关.剩43秒", text(root, R.id.title_name));

		List<String> before = letters(game);
		// Refresh keeps the same letters; only their places may change.
		root.findViewById(R.id.game_action_reflesh).performClick();
		assertEquals(before, letters(game));

		assertEquals("提示(1)", text(root, R.id.offerTip));
		root.findViewById(R.id.offerTip).performClick();
		// The hint toasts the first card's word and uses up the single hint.
		assertEquals(game.cards.get(0).first, text(ShadowToast.getLatestToast().getView(), R.id.toast_text));
		assertEquals("提示(0)", text(root, R.id.offerTip));

		String first = game.cards.get(0).first;
		// Tapping the same first letter twice selects it and then clears it, leaving the answer
		// empty.
		pick(game, first.substring(0, 1));
		pick(game, first.substring(0, 1));
		assertEquals("", game.answer);
		pick(game, first);
		// Spelling a whole card removes that card and its letters: 3 cards become 2, and 9 letters
		// become 6.
		assertEquals(2, game.cards.size());
		assertEquals(6, letters(game).size());
		for (StringTriple card : new ArrayList<>(game.cards)) {
			pick(game, card.first);
		}
		List<String> toasts = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			toasts.add(text(t.getView(), R.id.toast_text));
		}
		assertTrue(toasts.contains("恭喜您轻松通过第1关!加油!"));
		assertTrue(toasts.contains("新记录诞生!"));
		// Clearing level 1 stores 1 as the best and moves to level 2, with three new cards and a
		// full 45 s.
		assertEquals(1, MmUtils.prefs.getInt("Remove_Highest_Score", 0));
		assertEquals("三字经拼字.第2关.剩45秒", text(root, R.id.title_name));
		assertTrue(text(root, R.id.tip).startsWith("历史最高:第1关"));
		assertEquals(3, game.cards.size());
		assertEquals(9, letters(game).size());
		root.findViewById(R.id.goText).performClick();
		idle(1000);
		assertEquals("三字经拼字.第2关.剩43秒", text(root, R.id.title_name));

		// The panel's refresh restarts from level 1 and hides the panel again.
		root.findViewById(R.id.action_right_container).performClick();
		assertEquals(View.VISIBLE, game.actionContainer.getVisibility());
		root.findViewById(R.id.action_reflush_container).performClick();
		assertEquals(View.GONE, game.actionContainer.getVisibility());
		assertEquals("三字经拼字.第1关.剩45秒", text(root, R.id.title_name));
	}

	@Test
	public void wrongPickIsUnselectedAndTimeOutRestartsFromLevelOne() {
		RemoveGameFragment game = openGame();
		View root = game.getView();
		root.findViewById(R.id.goText).performClick();
		idle(0);

		String first = game.cards.get(0).first;
		String other = "";
		for (String c : letters(game)) {
			// other ends up as the last sorted letter not in the first card, so the third tap
			// cannot complete that word.
			if (!first.contains(c)) {
				other = c;
			}
		}
		// A wrong third letter clears the answer and unselects every tile, and no card is removed.
		pick(game, first.substring(0, 2) + other);
		assertEquals("", game.answer);
		assertEquals(3, game.cards.size());
		assertEquals(9, letters(game).size());
		for (MyTextView tile : game.tiles) {
			assertFalse(tile.selectedState);
		}

		// Setting level to 2 shows that the time-out dialog keeps the failed level in the title
		// and that the restart goes back to 1.
		game.level = 2;
		// 45 s runs the count down to 0, which brings up the failure dialog.
		idle(45000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("闯关失败", shadowOf(dialog).getTitle().toString());
		assertEquals("请继续加油哦~", shadowOf(dialog).getMessage().toString());
		assertEquals("三字经拼字.第2关.剩0秒", text(root, R.id.title_name));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(1, game.level);
		assertEquals("三字经拼字.第1关.剩45秒", text(root, R.id.title_name));
		assertEquals(View.VISIBLE, root.findViewById(R.id.goText).getVisibility());
	}
}
