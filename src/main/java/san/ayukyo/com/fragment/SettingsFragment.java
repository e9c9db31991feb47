/*
 * Settings screen: onCreateView inflates the layout and stores the context, and initTitleBar sizes
 * the scroll area and five cells from Dimens and wires four of them to callback classes. onPrepare
 * writes the version name into the version cell. initTitleBar searches rootView, so it must run
 * after onCreateView, and onPrepare reads versionCell, so it must follow initTitleBar. The
 * callbacks keep a reference to this fragment and read its package-private context, handler and
 * soundCell.
 */
package san.ayukyo.com.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import com.mediapad.mmutils.MmUtils;
import app.translate.com.AppConfig;
import app.translate.com.Dimens;
import san.ayukyo.com.merge.CommonCell;
import san.ayukyo.com.merge.TitleBar;

public final class SettingsFragment extends BaseFragment implements View.OnClickListener {

	private CommonCell clearCell;

	private CommonCell updateCell;

	private View containerLayout;

	private View scrollView;

	private CommonCell rateCell;

	private CommonCell versionCell;

	/**
	 * Package-private so SoundToggleCallback can change its right-hand text after toggling.
	 */
	CommonCell soundCell;

	private TitleBar titleBar;
	
	/**
	 * Created with the fragment and bound to that thread's looper; CleanCacheTask posts its
	 * completion toast through it from a worker thread.
	 */
	Handler handler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Stored first because the callbacks and onPrepare all read context.
		context = getActivity();

		// Inflated with a null parent, so the layout root's own params are not resolved against
		// container.
		rootView = inflater.inflate(R.layout.fragment_setting, null);
		
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();		
	}

	/**
	 * Empty body; cell taps reach the CellListener callbacks set in initTitleBar instead.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();

		scrollView = rootView.findViewById(R.id.scrollview);
		// The cast requires the scroll view's parent to be a RelativeLayout, otherwise it throws
		// ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
		params.setMargins(0, Dimens.scrollTopMargin, 0, Dimens.scrollBottomMargin);
		scrollView.setLayoutParams(params);

		containerLayout = rootView.findViewById(R.id.container_rl);
		containerLayout.setPadding(Dimens.containerPadding, 0, Dimens.containerPadding, 0);

		// Shared sizes are read once so the cells match; only the update cell takes
		// groupBottomMargin instead of this value.
		final int bottomMargin = Dimens.cellBottomMargin;

		final int height = Dimens.cellHeight;
		final int padding = Dimens.cellPaddingLeft;
		final int titleTextSize = Dimens.cellTextSize;

		// 清除缓存
		clearCell = (CommonCell) rootView.findViewById(R.id.clean_rl);
		clearCell.setHeight(height);
		clearCell.setBottomMargin(bottomMargin);
		clearCell.setPadding(padding, 0, 0, 0);
		clearCell.setTitleTextSize(titleTextSize);
		clearCell.setRightTextSize(Dimens.cellTextSize);
		// Only the clear cell shows and colors its right-hand text here; the sound and version
		// cells get text from setRightText.
		clearCell.showRightText();
		clearCell.setRightTextColor(AppConfig.context.getResources().getColor(R.color.setting_item_rightText_textColor));
		clearCell.applyLayoutParams();
		clearCell.setListener(new CleanCacheClickListener(this));

		// 应用评分
		rateCell = (CommonCell) rootView.findViewById(R.id.assess_rl);
		rateCell.setHeight(height);
		rateCell.setBottomMargin(bottomMargin);
		rateCell.setPadding(padding, 0, 0, 0);
		rateCell.setTitleTextSize(titleTextSize);
		rateCell.applyLayoutParams();
		rateCell.setListener(new RateAppClickListener(this));
		
		// 软件更新
		updateCell = (CommonCell) rootView.findViewById(R.id.soft_rl);
		updateCell.setHeight(height);
		updateCell.setBottomMargin(Dimens.groupBottomMargin);
		updateCell.setPadding(padding, 0, 0, 0);
		updateCell.setTitleTextSize(titleTextSize);
		updateCell.applyLayoutParams();
		updateCell.setListener(new NoOpCallback(this));

		// 音效开关
		soundCell = (CommonCell) rootView.findViewById(R.id.sound_rl);
		soundCell.setHeight(height);
		soundCell.setBottomMargin(bottomMargin);
		soundCell.setPadding(padding, 0, 0, 0);
		soundCell.setTitleTextSize(titleTextSize);
		soundCell.setRightTextSize(titleTextSize);
		soundCell.applyLayoutParams();
		// The label follows SP_KEY_SOUND_UP, treated as off when missing; SoundToggleCallback uses
		// the same key and labels to stay in sync.
		if (MmUtils.prefs.getBoolean("SP_KEY_SOUND_UP", false))
			soundCell.setRightText("已开启");
		else
			soundCell.setRightText("已关闭");
		soundCell.setListener(new SoundToggleCallback(this));

		// 版本号
		versionCell = (CommonCell) rootView.findViewById(R.id.version_rl);
		versionCell.setHeight(height);
		versionCell.setBottomMargin(bottomMargin);
		versionCell.setPadding(padding, 0, 0, 0);
		versionCell.setTitleTextSize(titleTextSize);
		versionCell.setRightTextSize(titleTextSize);
		// The version cell gets no listener; onPrepare fills in its text.
		versionCell.applyLayoutParams();
		
		titleBar = (TitleBar) rootView.findViewById(R.id.title);
		titleBar.applyLayoutParams();
		titleBar.setListener(new MenuToggleListener(this));

	}

	@Override
	protected void onPrepare() {
		// Stays empty if the lookup throws, so the cell then shows a blank version.
		String ver = "";

		PackageManager packageManager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = packageManager.getPackageInfo(context.getPackageName(), 0);
			ver = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		versionCell.setRightText(ver);
	}

}
