/*
 * Text view that turns off the extra font padding, uses the app-wide typeface and takes
 * setTextSize values in pixels. It does this in every constructor, and sets the typeface again on
 * each draw. entry, selectedState and pressedState are public fields for callers to set and read;
 * nothing in this class reads or changes them.
 */
package san.ayukyo.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.translate.com.AppConfig;
import model.StringTriple;

public class MyTextView extends TextView {

	public StringTriple entry;

	public boolean selectedState = false;

	public boolean pressedState = false;

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//消除多余的边距
		setIncludeFontPadding(false);
		setTypeface(AppConfig.defaultTypeface);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//消除多余的边距
		setIncludeFontPadding(false);
		setTypeface(AppConfig.defaultTypeface);
	}

	public MyTextView(Context context) {
		super(context);
		//消除多余的边距
		setIncludeFontPadding(false);
		setTypeface(AppConfig.defaultTypeface);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		setTypeface(AppConfig.defaultTypeface);
		super.onDraw(canvas);
	}

	

	@Override
	public void setTextSize(float size) {
		// Pixels, not sp: Dimens values passed here are used as exact pixel sizes.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
