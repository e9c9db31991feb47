package san.ayukyo.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ikey.ayukyo.koreaxd.R;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.act.StartTest;
import san.ayukyo.com.adapter.StoryPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class StoryFragmentTest {
	private MainActivity main;

	@After
	public void clearAppLists() {
		StartTest.clearEntries();
	}

	private StoryFragment open(String lesson) {
		main = StartTest.startMain();
		return choose(lesson);
	}

	/** Taps the lesson's menu row and lets showFragment's 300 ms and runDelayed(500) pass. */
	private StoryFragment choose(String lesson) {
		StartTest.chooseLesson(main, lesson);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		return (StoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private static String title(StoryFragment story) {
		return ((TextView) story.getView().findViewById(R.id.title_name)).getText().toString();
	}

	/** The text a page view shows in the view id, found by the page's title. */
	private static String shown(StoryFragment story, String pageTitle, int id) {
		for (int i = 0; i < story.pager.getChildCount(); i++) {
			View page = story.pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.title_text)).getText().toString().equals(pageTitle)) {
				return ((TextView) page.findViewById(id)).getText().toString();
			}
		}
		throw new AssertionError("no page titled " + pageTitle);
	}

	private static void turnTo(StoryFragment story, int page) {
		story.pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	@Test
	public void koreanKnowledgePagesOneToFourWithTitleNotesAndStory() {
		StoryFragment story = open("韩语知识");
		assertEquals(4, story.pager.getAdapter().getCount());
		assertEquals("韩语知识.1/4", title(story));
		assertTrue(shown(story, "韩文字母的由来", R.id.content_text_1).startsWith("[注释]\n韩文（한글）"));
		assertTrue(shown(story, "韩文字母的由来", R.id.content_text_2).startsWith("[故事]\n在韩文出现以前"));

		turnTo(story, 1);
		assertEquals("韩语知识.2/4", title(story));
		assertTrue(shown(story, "基本元音与辅音", R.id.content_text_1).contains("ㅏ[a]"));
	}

	@Test
	public void pronunciationPagesComeFromFiveToEight() {
		StoryFragment story = open("发音技巧");
		assertEquals("发音技巧.1/4", title(story));
		assertTrue(shown(story, "松音、紧音与送气音", R.id.content_text_2).startsWith("[故事]"));

		turnTo(story, 3);
		assertEquals("发音技巧.4/4", title(story));
		assertTrue(shown(story, "鼻音化", R.id.content_text_1).contains("감사합니다[감사함니다]"));
	}

	@Test
	public void dailyKoreanIsOnePageFromNineWithAPlainTitle() {
		StoryFragment story = open("日常韩语");
		assertEquals(1, story.pager.getAdapter().getCount());
		assertEquals("日常韩语", title(story));
		// One page without a story: no page title, the notes without their marker.
		assertTrue(shown(story, "", R.id.content_text_1).startsWith("안녕하세요? 你好"));
		assertEquals("", shown(story, "", R.id.content_text_2));
	}

	@Test
	public void rightButtonTogglesThePanelWhoseShareSendsTheCurrentPage() {
		StoryFragment story = open("韩语知识");
		View panel = story.getView().findViewById(R.id.action_container);
		View right = story.getView().findViewById(R.id.action_right_container);
		assertEquals(View.VISIBLE, right.getVisibility());
		right.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		right.performClick();
		assertEquals(View.GONE, panel.getVisibility());

		turnTo(story, 1);
		right.performClick();
		story.getView().findViewById(R.id.action_reflush_container).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(((StoryPagerAdapter) story.pager.getAdapter()).pageTexts.get(1), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("基本元音与辅音\n[注释]"));
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void turnsOnceFiveSecondsAfterShowingAndReopensAtTheSavedPage() {
		// open() leaves the pager about 2 s on screen; the turn is due 5 s after it shows.
		StoryFragment story = open("韩语知识");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals("韩语知识.1/4", title(story));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals("韩语知识.2/4", title(story));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertEquals("韩语知识.2/4", title(story));

		turnTo(story, 2);
		StartTest.chooseLesson(main, "翻译");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("韩语知识.3/4", title(choose("韩语知识")));
	}
}
