/*
 * Drives the settings screen, and the main screen's back handling, through Robolectric with the
 * main looper paused. Each test reaches SettingAct the way the app does: it clicks the menu's
 * settings row and builds the activity from the intent that click started. The intent is kept in a
 * field, so later opens in the same test rebuild only SettingAct. Timed steps run only when idle
 * or idleFor advance the looper clock. After each test the media player shadow and MyApp's static
 * syllable lists are reset, so they do not carry over into the next test in the process.
 */
package san.ayukyo.com.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.translate.com.AppConfig;
import app.translate.com.MyApp;
import com.mediapad.mmutils.MmUtils;
import db.DatabaseHelper;
import ikey.ayukyo.koreaxd.R;

/** Instrumenting the package lets the app's System.currentTimeMillis follow the looper's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "san.ayukyo.com.act")
public class SettingsAndExitTest {
	/**
	 * Both calls clear static state that would otherwise persist across tests in one process:
	 * ShadowMediaPlayer's static settings and the lists MyApp fills once.
	 */
	@After
	public void reset() {
		ShadowMediaPlayer.resetStaticState();
		StartTest.clearEntries();
	}

	/**
	 * Stays null until the first open in a test; JUnit makes a new instance for each test method,
	 * so the cached intent never crosses tests.
	 */
	private Intent opened;

	/** Taps the menu's settings row and starts the SettingAct it asks for. */
	private SettingAct open() {
		// Only the first open builds MainActivity and taps settings; later opens reuse the intent,
		// which the back and swipe test needs after each finish.
		if (opened == null) {
			StartTest.startMain().findViewById(R.id.setting_container).performClick();
			opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(SettingAct.class.getName(), opened.getComponent().getClassName());
		}
		SettingAct act = Robolectric.buildActivity(SettingAct.class, opened).setup().get();
		// Runs tasks due at the current time, so anything SettingAct posts during setup settles
		// before the caller looks at it.
		idle(0);
		return act;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Each settings row reuses one cell layout, so the value is found through the right_text child
	 * inside the row with the given id.
	 */
	private static String right(SettingAct act, int cell) {
		return ((TextView) act.findViewById(cell).findViewById(R.id.right_text)).getText().toString();
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
	}

	/** Runs the statements on the app's database; returns the jsoncache row count. */
	private static long cache(String... sql) {
		// try-with-resources closes the helper at the end of each call, so no connection stays
		// open between the test's reads.
		try (DatabaseHelper helper = new DatabaseHelper(AppConfig.context)) {
			for (String s : sql) {
				helper.getWritableDatabase().execSQL(s);
			}
			// Called with no statements it only counts, which is how the cleanup test reads the
			// table before and after.
			return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "jsoncache");
		}
	}

	@Test
	public void cleanCacheAsksThenClearsCookiesTableAndFolders() throws Exception {
		SettingAct act = open();
		CookieManager.getInstance().setCookie("http://m.weibo.cn", "a=1");
		cache("insert into jsoncache(j_url,j_content) values('u','c')");
		File[] files = { new File(AppConfig.imageDir, "a.png"), new File(AppConfig.webDir, "p/b.html"),
				new File(act.getCacheDir(), "c.tmp") };
		for (File f : files) {
			f.getParentFile().mkdirs();
			f.createNewFile();
		}
		// The count is taken after setup, so only toasts from the clean action are compared.
		int toasts = ShadowToast.shownToastCount();

		act.findViewById(R.id.clean_rl).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(act.getString(R.string.comfirm_to_clean_cache), shadowOf(dialog).getMessage().toString());
		// Cancelling must change nothing: no toast after a second, and the cache row and all three
		// files are still there.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(1000);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(1, cache());
		assertTrue(files[0].exists() && files[1].exists() && files[2].exists());

		act.findViewById(R.id.clean_rl).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		// The clearing runs on its own thread and posts the toast back when done.
		for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			// Waits at most 400 × 25 ms = 10 s of real time; isIdle turns false as soon as the
			// worker posts something to the main looper.
			Thread.sleep(25);
		}
		// Runs the task that was just posted, so the toast count and text can be checked.
		idle(0);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(act.getString(R.string.toast_clean_success), toast());
		assertNull(CookieManager.getInstance().getCookie("http://m.weibo.cn"));
		assertEquals(0, cache());
		assertFalse(files[0].exists() || files[1].exists() || files[2].exists());
		// The web folder itself is kept and only emptied, since list() returns an empty array
		// rather than null.
		assertEquals(0, new File(AppConfig.webDir).list().length);
	}

	@Test
	public void rateOpensMarketChooserOrSaysNoMarket() {
		SettingAct act = open();
		act.findViewById(R.id.assess_rl).performClick();
		// With no activity able to handle a market link, the click only shows a toast and starts
		// nothing.
		assertEquals("从您的设备找到相关应用市场", toast());
		assertNull(shadowOf(act).getNextStartedActivity());

		ComponentName market = new ComponentName("com.market", "com.market.Details");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("market");
		// Registering an activity with a market-scheme filter in the shadow package manager makes
		// the view intent resolve, so the next click starts a chooser that wraps it.
		shadowOf(act.getPackageManager()).addActivityIfNotPresent(market);
		shadowOf(act.getPackageManager()).addIntentFilterForActivity(market, filter);
		act.findViewById(R.id.assess_rl).performClick();
		Intent chooser = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The link names the app's own package, the same one as its R class.
		assertEquals("market://details?id=ikey.ayukyo.koreaxd", view.getDataString());
	}

	@Test
	public void soundRowTogglesFlagAndMainScreenVolume() {
		SettingAct act = open();
		// The version row shows 1.0 and the sound row starts in its off state.
		assertEquals("1.0", right(act, R.id.version_rl));
		AudioManager audio = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
		// 5 is set below the maximum, so the test can tell the main screen raising the volume to
		// the maximum apart from it putting the old value back.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertEquals("已关闭", right(act, R.id.sound_rl));

		act.findViewById(R.id.sound_rl).performClick();
		assertEquals("已开启", right(act, R.id.sound_rl));
		assertTrue(MmUtils.prefs.getBoolean("SP_KEY_SOUND_UP", false));
		// The MainActivity is built after the flag is set, so its start raises music volume to the
		// maximum, and stopping it restores the 5 set earlier.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.pause().stop();
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		act.findViewById(R.id.sound_rl).performClick();
		assertEquals("已关闭", right(act, R.id.sound_rl));
		assertFalse(MmUtils.prefs.getBoolean("SP_KEY_SOUND_UP", true));
		// With the flag off, starting the main screen again leaves the volume at 5.
		main.start();
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** A 200 px swipe to the right, down and up apart by the given time. */
	private static void swipe(SettingAct act, long ms) {
		// The events share one down time, the up event is dated ms later, and the looper advances
		// by the same ms so the app's clock agrees: 200 px right and 20 px down.
		long t = SystemClock.uptimeMillis();
		act.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 460, 0));
		idle(ms);
		act.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 250, 480, 0));
	}

	@Test
	public void backTitleLeftAndQuickRightSwipeClose() {
		SettingAct act = open();
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(act.isFinishing());

		act = open();
		act.findViewById(R.id.action_left_container).performClick();
		assertTrue(act.isFinishing());

		act = open();
		// The same 200 px swipe over 500 ms keeps the screen open, but over 100 ms it closes it,
		// so closing depends on how fast the swipe is and not only on its distance.
		swipe(act, 500);
		assertFalse(act.isFinishing());
		swipe(act, 100);
		assertTrue(act.isFinishing());
	}

	/** Presses back after the given pause; returns the text of the latest toast. */
	private static String back(MainActivity main, long afterMs) {
		// A full press, down then up, is sent so the test does not depend on which key event the
		// activity acts on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMs));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return toast();
	}

	@Test
	public void secondBackWithinTwoSecondsStopsSoundAndExits() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every sound reports 10 s, so the tapped syllable is still playing at the presses; the
		// listener keeps each player's shadow so its state can be read.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
		MainActivity main = StartTest.startMain();
		GridView chart = main.findViewById(R.id.gv_syllabary);
		// Tapping the first chart cell starts a sound that exiting must stop.
		chart.getAdapter().getView(0, null, chart).findViewById(R.id.container).performClick();

		assertEquals("再按一次退出", back(main, 0));
		int toasts = ShadowToast.shownToastCount();
		// 2500 ms after the first press is outside the two-second window, so this press only shows
		// the hint again as a new toast and does not exit.
		assertEquals("再按一次退出", back(main, 2500));
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

		// 1500 ms after the previous press is inside its window, so the activity finishes with no
		// further toast and the player reaches END.
		back(main, 1500);
		assertTrue(main.isFinishing());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}
}
