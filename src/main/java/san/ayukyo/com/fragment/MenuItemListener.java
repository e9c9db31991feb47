/*
 * Selection callback for the side menu list. onSelect routes a tapped entry by its URL: choosing
 * the current entry again switches MainActivity to the content view, and one URL is ignored. Any
 * other entry updates currentUrl, refreshes the list so the highlight moves, and for known URLs
 * builds and shows the matching game, story, translate or sound fragment. isSelected lets the
 * adapter highlight the row whose URL equals currentUrl.
 */
package san.ayukyo.com.fragment;

import com.mediapad.mmutils.AudioPlayer;

import app.translate.com.AppConfig;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.adapter.WeiboSelectListener;
import model.WeiboEntry;

final class MenuItemListener implements WeiboSelectListener {
	final LeftMenuFragment fragment;

	MenuItemListener(LeftMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelect(WeiboEntry entry) {
		// This check runs first, so tapping the highlighted entry never rebuilds its fragment.
		if (fragment.currentUrl.equals(entry.url)) {
			// 切换到显示内容界面
			MainActivity.instance.showContent();
			return;
		}

		// This entry returns before currentUrl changes, so the previous selection stays
		// highlighted.
		if (entry.url.equals("http://m.weibo.cn/u/6")) {
			return;
		}
		// currentUrl is updated for every remaining URL, including one with no branch below, so
		// such an entry gets highlighted but opens nothing.
		fragment.currentUrl = entry.url;
		// 更新数据
		fragment.adapter.notifyDataSetChanged();
		// The first six branches start audio playback before switching screens. The two sound
		// entries at the end do not.
		if (fragment.currentUrl.equals("http://m.weibo.cn/u/0")) {
			AudioPlayer.getInstance().play(AppConfig.context, "");
			RemoveGameFragment removeGameFragment = new RemoveGameFragment();
			removeGameFragment.url = entry.url;
			removeGameFragment.title = entry.name;
			((MainActivity) fragment.getActivity()).showFragment(removeGameFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/3")) {
			AudioPlayer.getInstance().play(AppConfig.context, "");
			GuessNextFragment guessNextFragment = new GuessNextFragment();
			guessNextFragment.subtitle = entry.url;
			guessNextFragment.title = entry.name;
			((MainActivity) fragment.getActivity()).showFragment(guessNextFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/4")) {
			AudioPlayer.getInstance().play(AppConfig.context, "");
			StoryFragment storyFragment = new StoryFragment();
			storyFragment.subtitle = entry.url;
			storyFragment.title = entry.name;
			((MainActivity) fragment.getActivity()).showFragment(storyFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/11")) {
			AudioPlayer.getInstance().play(AppConfig.context, "");
			StoryFragment storyFragment = new StoryFragment();
			storyFragment.subtitle = entry.url;
			storyFragment.title = entry.name;
			// Only the /u/11 story entry sets extended.
			storyFragment.extended = true;
			((MainActivity) fragment.getActivity()).showFragment(storyFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/14")) {
			AudioPlayer.getInstance().play(AppConfig.context, "");
			StoryFragment storyFragment = new StoryFragment();
			storyFragment.subtitle = entry.url;
			storyFragment.title = entry.name;
			// plainTitle is set only for the /u/14 story entry.
			storyFragment.plainTitle = true;
			((MainActivity) fragment.getActivity()).showFragment(storyFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/20")) {
			AudioPlayer.getInstance().play(AppConfig.context, "");
			TranslateFragment translateFragment = new TranslateFragment();
			translateFragment.url = entry.url;
			translateFragment.title = entry.name;
			((MainActivity) fragment.getActivity()).showFragment(translateFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/10")) {
			SoundFragment soundFragment = new SoundFragment();
			soundFragment.url = entry.url;
			soundFragment.title = entry.name;
			// The column mode, 0 here and 1 for /u/13, is the only difference between the two
			// sound entries.
			soundFragment.setColumnMode(0);
			((MainActivity) fragment.getActivity()).showFragment(soundFragment);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/13")) {
			SoundFragment soundFragment = new SoundFragment();
			soundFragment.url = entry.url;
			soundFragment.title = entry.name;
			soundFragment.setColumnMode(1);
			((MainActivity) fragment.getActivity()).showFragment(soundFragment);
		}
	}

	@Override
	public boolean isSelected(WeiboEntry entry) {
		// An exception, for example from a null entry, is printed, and the entry is treated as not
		// selected.
		try {
			if (fragment.currentUrl.equals(entry.url)) {
				return true;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

}
