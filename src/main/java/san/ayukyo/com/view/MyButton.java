/*
 * Button that uses the app-wide typeface. It sets the typeface again before each draw, so a new
 * AppConfig.defaultTypeface shows on the next redraw. setTextSize(float) takes pixels instead of
 * sp.
 */
package san.ayukyo.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import app.translate.com.AppConfig;

public class MyButton extends Button {

	public MyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(AppConfig.defaultTypeface);
	}

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(AppConfig.defaultTypeface);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		setTypeface(AppConfig.defaultTypeface);
		super.onDraw(canvas);
	}

	@Override
	public void setTextSize(float size) {
		// In pixels: setTextSize(30) draws 30-pixel text whatever the screen density.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
