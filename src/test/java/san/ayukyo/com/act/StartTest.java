/*
 * Shared start-up helpers, plus tests of the launch path. startMain plays LogoActivity, advances
 * the paused main looper past its delay, and builds MainActivity from the intent it started.
 * chooseLesson taps a menu row the way a finger does. Other test classes call these helpers and
 * clearEntries, so they follow the same order: start, optionally choose a lesson, then clear
 * MyApp's lists after the test.
 */
package san.ayukyo.com.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.translate.com.MyApp;
import db.WeiboDao;
import ikey.ayukyo.koreaxd.R;
import model.WeiboEntry;
import san.ayukyo.com.fragment.SoundFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The menu names in the order a fresh install stores them; both the DAO and the menu adapter
	 * must return exactly this order.
	 */
	static final List<String> LESSONS = Arrays.asList("元音+辅音", "双元音+辅音", "听发音猜字母", "翻译", "日常韩语", "发音技巧",
			"韩语知识", "三字经拼字");

	/** MyApp fills its syllable lists once a process; Robolectric starts a new MyApp each test in one. */
	@After
	public void resetEntries() {
		clearEntries();
	}

	public static void clearEntries() {
		MyApp.romanizedEntries.clear();
		MyApp.unromanizedEntries.clear();
		MyApp.allEntries.clear();
	}

	/** Plays Android's start: LogoActivity, its 2 s delay, then the MainActivity it asks for. */
	public static MainActivity startMain() {
		Robolectric.buildActivity(LogoActivity.class).setup();
		// Nothing has started before time passes, so the move to MainActivity is delayed rather
		// than done during setup.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// Two one-second steps cover the 2 s delay, and the started intent is checked only after
		// both.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// One more second lets the tasks MainActivity posts during setup run before callers look
		// at its views.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		return main;
	}

	/** Taps the named lesson's row in the left menu as a finger does; returns the row's position. */
	public static int chooseLesson(MainActivity main, String name) {
		ListView menu = main.findViewById(R.id.weibo_list);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			if (((WeiboEntry) menu.getAdapter().getItem(i)).name.equals(name)) {
				// The click goes to the container of a freshly built row view, so it reaches the
				// listener the adapter sets there.
				menu.getAdapter().getView(i, null, menu).findViewById(R.id.container).performClick();
				return i;
			}
		}
		// Fails the test when no menu row has this name, so a renamed lesson shows up at once.
		throw new AssertionError("no lesson " + name);
	}

	@Test
	public void appSeedsLessonsAndOpensTheHomeSoundChart() {
		// The DAO is opened before any activity so the seeded rows can be checked alone, and it is
		// closed before the app opens the same database.
		WeiboDao dao = new WeiboDao(true);
		List<String> stored = new ArrayList<>();
		for (WeiboEntry entry : dao.getVisibleEntries()) {
			stored.add(entry.name);
		}
		assertEquals(LESSONS, stored);
		assertEquals("元音+辅音", dao.getHomeEntry().name);
		dao.closeHelper();

		MainActivity main = startMain();
		ListView menu = main.findViewById(R.id.weibo_list);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			shown.add(((WeiboEntry) menu.getAdapter().getItem(i)).name);
		}
		assertEquals(LESSONS, shown);
		// The app starts with the sliding menu open over the home chart.
		assertTrue(main.getSlidingMenu().isMenuShowing());

		SoundFragment home = (SoundFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		assertNotNull(home);
		assertEquals("元音+辅音", ((TextView) home.getView().findViewById(R.id.title_name)).getText().toString());
		GridView chart = home.getView().findViewById(R.id.gv_syllabary);
		assertEquals(200, chart.getAdapter().getCount());
	}

	@Test
	public void backDuringTheSplashOpensNothing() {
		ActivityController<LogoActivity> logo = Robolectric.buildActivity(LogoActivity.class).setup();
		logo.get().onBackPressed();
		assertTrue(logo.get().isFinishing());
		// A full teardown followed by 3 s of looper time shows that the delayed start was dropped,
		// not only postponed.
		logo.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
