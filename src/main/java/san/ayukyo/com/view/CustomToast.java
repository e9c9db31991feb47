/*
 * Builds a Toast with a custom inflated view, whose look is picked by index. Values 0 to 3 set an
 * icon, a message string and an icon size from Dimens. Value 4 hides the icon and lets the toast's
 * width wrap the text. Any other value keeps only the shared sizing done before the switch, with
 * the icon and text from the layout. The setText overrides write to the custom text view, so
 * callers can change the message after construction.
 */
package san.ayukyo.com.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.Dimens;

public final class CustomToast extends Toast {

	private Context context;

	View toastView;

	View container;

	ImageView icon;

	MyTextView text;

	public CustomToast(Context context, int index) {
		super(context);
		this.context = context;
		// Inflated with no root, so the root's own XML layout params are dropped. The children's
		// params come from their parents in the layout and are cast as RelativeLayout params
		// below.
		toastView = LayoutInflater.from(context).inflate(R.layout.mytoast_view, null);
		container = toastView.findViewById(R.id.toast_container);
		icon = (ImageView) toastView.findViewById(R.id.toast_icon);
		text = (MyTextView) toastView.findViewById(R.id.toast_text);
		// Every toast starts at a fixed toastWidth by toastHeight. Case 4 later replaces the width
		// with WRAP_CONTENT.
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = Dimens.toastHeight;
		lp.width = Dimens.toastWidth;
		container.setLayoutParams(lp);
		lp = (LayoutParams) text.getLayoutParams();
		lp.leftMargin = Dimens.textLeftMargin;
		text.setLayoutParams(lp);
		text.setTextSize(Dimens.textSize);
		LayoutParams vlp;
		switch (index) {
			case 0:
				icon.setImageResource(R.drawable.toast_function_testing);
				text.setText(R.string.toast_function_testing);
				vlp = (LayoutParams) icon.getLayoutParams();
				vlp.leftMargin = Dimens.iconLeftMargin;
				vlp.width = Dimens.testingIconWidth;
				vlp.height = Dimens.testingIconHeight;
				icon.setLayoutParams(vlp);
				break;
			case 1:
				icon.setImageResource(R.drawable.toast_clear_success);
				text.setText(R.string.toast_clean_success);
				vlp = (LayoutParams) icon.getLayoutParams();
				vlp.leftMargin = Dimens.iconLeftMargin;
				vlp.width = Dimens.clearIconWidth;
				vlp.height = Dimens.clearIconHeight;
				icon.setLayoutParams(vlp);
				break;
			case 2:
				icon.setImageResource(R.drawable.toast_network_error);
				text.setText(R.string.toast_network_error);
				vlp = (LayoutParams) icon.getLayoutParams();
				vlp.leftMargin = Dimens.iconLeftMargin;
				vlp.width = Dimens.errorIconWidth;
				vlp.height = Dimens.errorIconHeight;
				icon.setLayoutParams(vlp);
				break;
			case 3:
				icon.setImageResource(R.drawable.toast_downloaded);
				text.setText(R.string.toast_downloaded);
				vlp = (LayoutParams) icon.getLayoutParams();
				vlp.leftMargin = Dimens.iconLeftMargin;
				vlp.width = Dimens.downloadedIconWidth;
				vlp.height = Dimens.downloadedIconHeight;
				icon.setLayoutParams(vlp);
				break;
			case 4:
				// text only, no icon
				icon.setVisibility(View.GONE);
				// In text-only mode the left margin moves into equal left and right padding, so
				// space is kept on both sides of the text inside the wrapping container.
				vlp = (LayoutParams) text.getLayoutParams();
				vlp.leftMargin = 0;
				vlp.rightMargin = 0;
				text.setLayoutParams(vlp);
				text.setTextSize(Dimens.textSize);
				text.setPadding(Dimens.textLeftMargin, 0, Dimens.textLeftMargin, 0);
				vlp = (LayoutParams) container.getLayoutParams();
				vlp.height = Dimens.toastHeight;
				vlp.width = LayoutParams.WRAP_CONTENT;
				container.setLayoutParams(vlp);
				break;
		}
		// The view is set only after it is fully configured; this custom view is what the toast
		// shows.
		this.setView(toastView);
	}

	@Override
	public final void setText(int resId) {
		text.setText(context.getString(resId));
	}

	@Override
	public final void setText(CharSequence s) {
		text.setText(s);
	}

}
