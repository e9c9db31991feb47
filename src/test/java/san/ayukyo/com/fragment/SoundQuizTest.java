/*
 * Checks the sound chart screens and the listen-and-choose quiz. Before each test the media player
 * shadow is set so that every sound lasts 300 ms and every created player is recorded in order.
 * Asset file descriptors become data sources named by their start offset, so assertPlaying can
 * tell which mp3 the newest player got by opening the same asset and comparing offsets. Screens
 * are reached through the menu, with two seconds of looper time after each choice. The quiz
 * container's child 0 plays the sound, children 1 to 3 are the options, and child 4 is the next
 * button.
 */
package san.ayukyo.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import ikey.ayukyo.koreaxd.R;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.act.StartTest;
import san.ayukyo.com.view.MyTextView;

@RunWith(RobolectricTestRunner.class)
public class SoundQuizTest {
	/**
	 * Filled by the create listener, with the newest player last.
	 */
	private final List<ShadowMediaPlayer> played = new ArrayList<>();
	private MainActivity main;

	@Before
	public void startApp() {
		// Plays the host: each asset becomes a data source named by its offset in the package.
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
		// 300 ms is short, so a player can complete while the looper idles, which assertPlaying
		// allows.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
		main = StartTest.startMain();
	}

	@After
	public void resetStatics() {
		DataSource.reset();
		ShadowMediaPlayer.resetStaticState();
		StartTest.clearEntries();
	}

	/**
	 * Two one-second steps let the tasks a menu choice posts run before the test looks at the
	 * screen.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	/** Checks that the last sound made plays voices/mp3_<id>.mp3 and that the one before stopped. */
	private void assertPlaying(String id) throws Exception {
		long offset = RuntimeEnvironment.getApplication().getAssets().openFd("voices/mp3_" + id + ".mp3")
				.getStartOffset();
		ShadowMediaPlayer last = played.get(played.size() - 1);
		// Comparing data sources checks the file itself, not just how many sounds were made.
		assertEquals(DataSource.toDataSource(String.valueOf(offset)), last.getDataSource());
		// The 300 ms tone may have ended while the looper idled.
		assertTrue(EnumSet.of(State.STARTED, State.PLAYBACK_COMPLETED).contains(last.getState()));
		// Every player except the last must have been released, so each new sound stops the one
		// before it.
		for (int i = 0; i < played.size() - 1; i++) {
			assertEquals(State.END, played.get(i).getState());
		}
	}

	/** Taps the menu row of the named lesson as a finger does, then lets the delayed steps run. */
	private View chooseLesson(String name) {
		int row = StartTest.chooseLesson(main, name);
		idle();
		// A real menu choice closes the sliding menu.
		assertFalse(main.getSlidingMenu().isMenuShowing());
		ListView menu = main.findViewById(R.id.weibo_list);
		// A fresh row view is built from the adapter, so its colour shows the current choice.
		return menu.getAdapter().getView(row, null, menu);
	}

	private View content() {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
	}

	private static int colorOf(View v) {
		Drawable d = v.getBackground();
		// A background that is missing or is not a plain colour counts as 0, the unmarked state.
		return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
	}

	@Test
	public void menuChoiceHighlightsOpensTheChartAndClosesTheMenu() {
		GridView home = content().findViewById(R.id.gv_syllabary);
		// A sound is started on the home chart first, so that leaving the chart can be checked.
		home.getAdapter().getView(0, null, home).findViewById(R.id.container).performClick();
		View row = chooseLesson("双元音+辅音");
		// Leaving the chart stops its sound.
		assertEquals(State.END, played.get(played.size() - 1).getState());
		assertEquals(main.getResources().getColor(R.color.common_selected),
				((TextView) row.findViewById(R.id.weibo_name)).getCurrentTextColor());
		assertEquals("双元音+辅音", ((TextView) content().findViewById(R.id.title_name)).getText().toString());
		GridView chart = content().findViewById(R.id.gv_syllabary);
		// 220 cells in 11 columns make 20 rows: cell 10 ends the first row, drawn in black, and
		// cell 11 starts the next row in blue.
		assertEquals(220, chart.getAdapter().getCount());
		assertEquals(11, chart.getNumColumns());
		TextView cell = chart.getAdapter().getView(10, null, chart).findViewById(R.id.hiragana);
		assertEquals("ㅢ", cell.getText().toString());
		assertEquals(Color.BLACK, cell.getCurrentTextColor());
		cell = chart.getAdapter().getView(11, null, chart).findViewById(R.id.hiragana);
		assertEquals(Color.rgb(29, 97, 151), cell.getCurrentTextColor());

		// Tapping the open lesson again only closes the menu onto the same screen.
		View shown = content();
		// Reopening the menu without animation and choosing the current lesson keeps the same
		// fragment view.
		main.getSlidingMenu().showMenu(false);
		chooseLesson("双元音+辅音");
		assertSame(shown, content());
	}

	@Test
	public void homeChartTapPlaysTheSyllableAndToastsIt() throws Exception {
		main.getSlidingMenu().showContent(false);
		GridView chart = content().findViewById(R.id.gv_syllabary);
		// With 10 columns, cell 10 starts the second row; tapping it plays mp3_22 and toasts its
		// syllable.
		assertEquals(10, chart.getNumColumns());
		View cell = chart.getAdapter().getView(10, null, chart);
		assertEquals(Color.BLACK, ((TextView) chart.getAdapter().getView(9, null, chart)
				.findViewById(R.id.hiragana)).getCurrentTextColor());
		assertEquals(Color.rgb(29, 97, 151), ((TextView) cell.findViewById(R.id.hiragana)).getCurrentTextColor());

		cell.findViewById(R.id.container).performClick();
		assertPlaying("22");
		assertEquals("가", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text))
				.getText().toString());
	}

	/** The first option that reads the answer (the one the quiz marks) and one that does not. */
	private static View[] rightAndWrong(ViewGroup quiz) {
		// Child 0 carries the question's entry, and its first field is the text the right option
		// shows.
		String answer = ((MyTextView) quiz.getChildAt(0)).entry.first;
		View[] found = new View[2];
		// Each option must be unmarked before any tap; found keeps the first right option at index
		// 0 and the first wrong one at index 1.
		for (int i = 1; i <= 3; i++) {
			View option = quiz.getChildAt(i);
			assertEquals(0, colorOf(option));
			int k = ((TextView) option).getText().toString().equals(answer) ? 0 : 1;
			if (found[k] == null) {
				found[k] = option;
			}
		}
		// A question with no right option fails here.
		assertNotNull(found[0]);
		return found;
	}

	@Test
	public void quizAnswersCountOnceAndColourTheOptions() throws Exception {
		chooseLesson("听发音猜字母");
		ViewGroup quiz = content().findViewById(R.id.remove_container);
		MyTextView play = (MyTextView) quiz.getChildAt(0);
		TextView right = content().findViewById(R.id.rightText);
		TextView wrong = content().findViewById(R.id.errorText);
		View next = quiz.getChildAt(4);
		// Both counters start at 0 out of 420 questions.
		assertEquals("正确:0/420", right.getText().toString());
		assertEquals("错误:0/420", wrong.getText().toString());
		// Opening the quiz plays the question's sound at once; the entry's third field names the
		// file.
		assertPlaying(play.entry.third);
		assertEquals(View.INVISIBLE, next.getVisibility());

		// Right: counts once and turns green; a further wrong tap does not count.
		View[] options = rightAndWrong(quiz);
		options[0].performClick();
		assertEquals("正确:1/420", right.getText().toString());
		assertEquals(Color.GREEN, colorOf(options[0]));
		assertEquals(View.VISIBLE, next.getVisibility());
		// Once an answer is given, further taps neither count nor colour.
		options[1].performClick();
		assertEquals("错误:0/420", wrong.getText().toString());
		assertEquals(0, colorOf(options[1]));

		// 下一个 asks the next syllable with fresh options.
		String answer = play.entry.first;
		next.performClick();
		// The next question has a different answer and plays its own sound.
		assertNotEquals(answer, play.entry.first);
		assertPlaying(play.entry.third);
		assertEquals(View.INVISIBLE, next.getVisibility());

		// Wrong: counts once, turns red and the right one green; a further right tap does not count.
		options = rightAndWrong(quiz);
		options[1].performClick();
		assertEquals("错误:1/420", wrong.getText().toString());
		assertEquals(Color.RED, colorOf(options[1]));
		assertEquals(Color.GREEN, colorOf(options[0]));
		options[0].performClick();
		assertEquals("正确:1/420", right.getText().toString());
		assertEquals(View.VISIBLE, next.getVisibility());
	}

	@Test
	public void quizOffersThreeDifferentTextsAndStopsCountingAfterTheLastQuestion() {
		chooseLesson("听发音猜字母");
		ViewGroup quiz = content().findViewById(R.id.remove_container);
		View next = quiz.getChildAt(4);
		// Answers all 420 questions correctly, and each question must show three different texts.
		for (int asked = 1; asked <= 420; asked++) {
			Set<String> texts = new HashSet<>();
			for (int i = 1; i <= 3; i++) {
				texts.add(((TextView) quiz.getChildAt(i)).getText().toString());
			}
			assertEquals(3, texts.size());
			rightAndWrong(quiz)[0].performClick();
			// Next is not tapped after the 420th answer, where it stays hidden.
			if (asked < 420) {
				next.performClick();
			}
		}
		// After the last answer there is no next question, and no tap counts any more.
		assertEquals(View.INVISIBLE, next.getVisibility());
		// Tapping every option after the last question leaves the counts at 420 right and 0 wrong.
		for (int i = 1; i <= 3; i++) {
			quiz.getChildAt(i).performClick();
		}
		assertEquals("正确:420/420", ((TextView) content().findViewById(R.id.rightText)).getText().toString());
		assertEquals("错误:0/420", ((TextView) content().findViewById(R.id.errorText)).getText().toString());
	}

	@Test
	public void quizReplaysTheSoundAndThePanelRefreshRestarts() throws Exception {
		chooseLesson("听发音猜字母");
		ViewGroup quiz = content().findViewById(R.id.remove_container);
		MyTextView play = (MyTextView) quiz.getChildAt(0);
		assertEquals("播放发音", play.getText().toString());
		int plays = played.size();
		play.performClick();
		// Each tap on the play button creates a new player rather than reusing one.
		assertEquals(plays + 1, played.size());
		assertPlaying(play.entry.third);

		// Tapping the first option, whether right or wrong, moves one of the counters off zero.
		quiz.getChildAt(1).performClick();
		TextView right = content().findViewById(R.id.rightText);
		TextView wrong = content().findViewById(R.id.errorText);
		assertNotEquals("正确:0/420错误:0/420", right.getText().toString() + wrong.getText().toString());

		// The title bar's right button shows the action panel; its refresh restarts the round.
		View panel = content().findViewById(R.id.action_container);
		assertEquals(View.GONE, panel.getVisibility());
		content().findViewById(R.id.action_right_container).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Refresh resets both counts, hides the next button and plays the current question's sound
		// again.
		content().findViewById(R.id.action_reflush_container).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("正确:0/420", right.getText().toString());
		assertEquals("错误:0/420", wrong.getText().toString());
		assertEquals(View.INVISIBLE, quiz.getChildAt(4).getVisibility());
		assertPlaying(play.entry.third);
	}
}
