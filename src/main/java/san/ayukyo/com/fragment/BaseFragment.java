/*
 * Base fragment that inflates a shared layout, sizes an optional title bar shadow, and offers a
 * two-step delayed start. onActivityCreated runs initTitleBar and then onPrepare, so subclass
 * overrides of both hooks see rootView already inflated. runDelayed calls onPrepare at once and
 * later onDelayedRun through DelayedRunnable, which is posted on the handler created with the
 * fragment.
 */
package san.ayukyo.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.Dimens;

public class BaseFragment extends Fragment {

	protected View rootView;
	protected Context context;
	protected View titlebarShadow;

	/**
	 * Resizing is skipped when the layout has no shadow view. The shadow's parent must be a
	 * RelativeLayout, or the cast throws.
	 */
	protected void initTitleBar() {
		titlebarShadow = rootView.findViewById(R.id.titlebar_shadow);
		if (null != titlebarShadow) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titlebarShadow.getLayoutParams();
			params.height = Dimens.titlebarShadowHeight;
			titlebarShadow.setLayoutParams(params);
		}
	}

	private Handler handler = new Handler();
	private boolean delayPending = false;

	/**
	 * onPrepare runs synchronously before the post, so the hook runs again for every call.
	 */
	public final void runDelayed(int delayMillis) {
		delayPending = true;
		onPrepare();
		handler.postDelayed(new DelayedRunnable(this), delayMillis);
	}

	protected void onPrepare() {

	}

	protected void onDelayedRun() {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initTitleBar();
		onPrepare();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		rootView = inflater.inflate(R.layout.fragment_model, null);
		return rootView;
	}
}
