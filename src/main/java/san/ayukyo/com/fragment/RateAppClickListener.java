package san.ayukyo.com.fragment;

import java.util.List;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.AppConfig;
import san.ayukyo.com.merge.CellListener;
import san.ayukyo.com.view.CustomToast;

final class RateAppClickListener implements CellListener {

	final SettingsFragment owner;

	RateAppClickListener(SettingsFragment parent) {
		owner = parent;
	}

	@Override
	public final void onCellClicked() {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id="
				+ owner.context.getPackageName()));
		List<ResolveInfo> infolist = owner.context.getPackageManager()
				.queryIntentActivities(intent, 0);
		boolean canOpen = false;
		if (infolist.size() > 0) {
			canOpen = true;
		}

		if (!canOpen) {
			CustomToast toast = new CustomToast(AppConfig.context, 4);
			toast.setText("从您的设备找到相关应用市场");
			toast.show();
		} else {
			// The chooser lets the user pick among several store apps; down_plus and stand animate
			// the transition.
			Intent openMarket = Intent.createChooser(intent,
					AppConfig.context.getString(R.string.please_choose_market_to_score));
			owner.startActivity(openMarket);
			owner.getActivity().overridePendingTransition(R.anim.down_plus,
					R.anim.stand);
		}

	}

}
