/*
 * Edit field with the same typeface and pixel-size rules as MyButton. It also wraps each
 * InputConnection it creates in an EditInputConnection, which gets this view and can read
 * textChangeListener. Both constructors set the typeface, and onDraw sets it again so a change to
 * AppConfig.defaultTypeface shows on the next redraw.
 */
package san.ayukyo.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.translate.com.AppConfig;

public class MyEditText extends EditText {
	
	/**
	 * Package-private so that EditInputConnection, in the same package, can read it.
	 */
	TextChangeListener textChangeListener;

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(AppConfig.defaultTypeface);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(AppConfig.defaultTypeface);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// The wrapper gets this view as well as the connection from EditText, so it can reach this
		// view's fields.
		return new EditInputConnection(this, super.onCreateInputConnection(outAttrs));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		setTypeface(AppConfig.defaultTypeface);
		super.onDraw(canvas);
	}

	@Override
	public void setTextSize(float size) {
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
