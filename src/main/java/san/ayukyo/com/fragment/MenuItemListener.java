package san.ayukyo.com.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.mediapad.mmutils.AudioPlayer;

import app.translate.com.AppConfig;
import san.ayukyo.com.act.MainActivity;
import san.ayukyo.com.adapter.WeiboSelectListener;
import model.WeiboEntry;

/**
 * Handles taps on menu entries. The entry url selects which fragment MainActivity shows, and urls
 * not listed below only change the highlighted entry.
 */
final class MenuItemListener implements WeiboSelectListener {
	final LeftMenuFragment fragment;

	MenuItemListener(LeftMenuFragment leftmenufragment) {
		fragment = leftmenufragment;
	}

	@Override
	public void onSelect(WeiboEntry entry) {
		// Tapping the entry that is already current only switches back to the content view, and no
		// fragment is rebuilt.
		if (fragment.currentUrl.equals(entry.url)) {
			// 切换到显示内容界面
			MainActivity.instance.showContent2();
			return;
		}

		// This url is ignored entirely: the selection is unchanged and nothing is shown.
		if (entry.url.equals("http://m.weibo.cn/u/6")) {
			return;
		}
		// Must be set before notifyDataSetChanged so that isSelected highlights the new entry when
		// rows rebind.
		fragment.currentUrl = entry.url;
		// 更新数据
		fragment.adapter.notifyDataSetChanged();
		if (fragment.currentUrl.equals("http://m.weibo.cn/u/0")) {
			AudioPlayer audioplayer = AudioPlayer.getInstance();
			Context context = AppConfig.context;
			String s = "";
			audioplayer.play(context, s);
			RemoveGameFragment removegamefragment = new RemoveGameFragment();
			String s2 = entry.url;
			removegamefragment.url = s2;
			String s3 = entry.name;
			removegamefragment.title = s3;
			LeftMenuFragment leftmenufragment = fragment;
			// getActivity returns null once the fragment is detached, and the cast requires the
			// host to be MainActivity.
			FragmentActivity fragmentactivity = leftmenufragment.getActivity();
			MainActivity mainactivity = (MainActivity) fragmentactivity;
			Fragment fragment0 = removegamefragment;
			mainactivity.showFragment(fragment0);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/3")) {
			AudioPlayer audioplayer1 = AudioPlayer.getInstance();
			Context context1 = AppConfig.context;
			String s4 = "";
			audioplayer1.play(context1, s4);
			GuessNextFragment guessnextfragment = new GuessNextFragment();
			String s5 = entry.url;
			guessnextfragment.subtitle = s5;
			String s6 = entry.name;
			guessnextfragment.title = s6;
			LeftMenuFragment leftmenufragment1 = fragment;
			FragmentActivity fragmentactivity1 = leftmenufragment1.getActivity();
			MainActivity mainactivity1 = (MainActivity) fragmentactivity1;
			Fragment fragment1 = guessnextfragment;
			mainactivity1.showFragment(fragment1);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/4")) {
			AudioPlayer audioplayer2 = AudioPlayer.getInstance();
			Context context2 = AppConfig.context;
			String s7 = "";
			audioplayer2.play(context2, s7);
			StoryFragment storyfragment = new StoryFragment();
			String s8 = entry.url;
			storyfragment.subtitle = s8;
			String s9 = entry.name;
			storyfragment.title = s9;
			LeftMenuFragment leftmenufragment2 = fragment;
			FragmentActivity fragmentactivity2 = leftmenufragment2
					.getActivity();
			MainActivity mainactivity2 = (MainActivity) fragmentactivity2;
			Fragment fragment2 = storyfragment;
			mainactivity2.showFragment(fragment2);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/11")) {
			AudioPlayer audioplayer3 = AudioPlayer.getInstance();
			Context context3 = AppConfig.context;
			String s10 = "";
			audioplayer3.play(context3, s10);
			StoryFragment storyfragment1 = new StoryFragment();
			String s11 = entry.url;
			storyfragment1.subtitle = s11;
			String s12 = entry.name;
			storyfragment1.title = s12;
			// Only the /u/11 story entry sets loaded.
			boolean flag = true;
			storyfragment1.loaded = flag;
			LeftMenuFragment leftmenufragment3 = fragment;
			FragmentActivity fragmentactivity3 = leftmenufragment3
					.getActivity();
			MainActivity mainactivity3 = (MainActivity) fragmentactivity3;
			Fragment fragment3 = storyfragment1;
			mainactivity3.showFragment(fragment3);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/14")) {
			AudioPlayer audioplayer4 = AudioPlayer.getInstance();
			Context context4 = AppConfig.context;
			String s13 = "";
			audioplayer4.play(context4, s13);
			StoryFragment storyfragment2 = new StoryFragment();
			String s14 = entry.url;
			storyfragment2.subtitle = s14;
			String s15 = entry.name;
			storyfragment2.title = s15;
			// Only the /u/14 story entry sets plainTitle.
			boolean flag1 = true;
			storyfragment2.plainTitle = flag1;
			LeftMenuFragment leftmenufragment4 = fragment;
			FragmentActivity fragmentactivity4 = leftmenufragment4
					.getActivity();
			MainActivity mainactivity4 = (MainActivity) fragmentactivity4;
			Fragment fragment4 = storyfragment2;
			mainactivity4.showFragment(fragment4);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/20")) {
			AudioPlayer audioplayer5 = AudioPlayer.getInstance();
			Context context5 = AppConfig.context;
			String s16 = "";
			audioplayer5.play(context5, s16);
			TranslateFragment translatefragment = new TranslateFragment();
			String s17 = entry.url;
			// The url is passed as lastResult and the name as lastQuery.
			translatefragment.lastResult = s17;
			String s18 = entry.name;
			translatefragment.lastQuery = s18;
			LeftMenuFragment leftmenufragment5 = fragment;
			FragmentActivity fragmentactivity5 = leftmenufragment5
					.getActivity();
			MainActivity mainactivity5 = (MainActivity) fragmentactivity5;
			Fragment fragment5 = translatefragment;
			mainactivity5.showFragment(fragment5);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/10")) {
			// The sound entries play no audio on selection. /u/10 uses column mode 0 and /u/13
			// uses mode 1.
			SoundFragment soundfragment = new SoundFragment();
			String s19 = entry.url;
			soundfragment.label = s19;
			String s20 = entry.name;
			soundfragment.title = s20;
			int i = 0;
			soundfragment.setColumnMode(i);
			LeftMenuFragment leftmenufragment6 = fragment;
			FragmentActivity fragmentactivity6 = leftmenufragment6
					.getActivity();
			MainActivity mainactivity6 = (MainActivity) fragmentactivity6;
			Fragment fragment6 = soundfragment;
			mainactivity6.showFragment(fragment6);
		} else if (fragment.currentUrl.equals("http://m.weibo.cn/u/13")) {
			SoundFragment soundfragment1 = new SoundFragment();
			String s21 = entry.url;
			soundfragment1.label = s21;
			String s22 = entry.name;
			soundfragment1.title = s22;
			int i1 = 1;
			soundfragment1.setColumnMode(i1);
			LeftMenuFragment leftmenufragment7 = fragment;
			FragmentActivity fragmentactivity7 = leftmenufragment7
					.getActivity();
			MainActivity mainactivity7 = (MainActivity) fragmentactivity7;
			Fragment fragment7 = soundfragment1;
			mainactivity7.showFragment(fragment7);
		}
	}

	@Override
	public boolean isSelected(WeiboEntry entry) {
		// A null entry throws inside the try and is reported as not selected.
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
