/*
 * Builds a settings-style row by inflating a layout into this RelativeLayout, reading a title and
 * an accessory choice from XML attributes, and passing clicks on the row to a CellListener. Child
 * sizes and margins come from Dimens only when applyLayoutParams runs. setHeight and
 * setBottomMargin edit the cell's own LayoutParams object, cached in layoutParams.
 * applyLayoutParams hands that object back through setLayoutParams so the new size takes effect,
 * so call it after those setters.
 */
package san.ayukyo.com.merge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.Dimens;
import san.ayukyo.com.view.MyTextView;

public class CommonCell extends RelativeLayout implements View.OnClickListener {

	private MyTextView title;

	private RelativeLayout imageContainer;

	private ImageView arrow;

	private ImageView switchView;

	private MyTextView rightText;

	public CellListener listener;

	/**
	 * Stays null until setHeight or setBottomMargin first runs. After that it is the same object
	 * the cell uses as its LayoutParams.
	 */
	private RelativeLayout.LayoutParams layoutParams;

	private int mode = 1;

	public CommonCell(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.common_cell, this, true);
		title = (MyTextView) findViewById(R.id.title);
		// An absent title keeps the text from the layout.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonCell, 0, 0);
		String text = typedArray.getString(R.styleable.CommonCell_title);
		if (text != null) {
			title.setText(text);
		}
		imageContainer = (RelativeLayout) this.findViewById(R.id.image_container);
		arrow = (ImageView) this.findViewById(R.id.arrow);
		switchView = (ImageView) this.findViewById(R.id.switch_view);
		rightText = (MyTextView) this.findViewById(R.id.right_text);

		// 1: arrow, 2: switch, 3: right text
		switch (typedArray.getInteger(R.styleable.CommonCell_accessory, 1)) {
			case 1:
				arrow.setVisibility(View.VISIBLE);
				break;
			case 2:
				switchView.setVisibility(View.VISIBLE);
				break;
			case 3:
				rightText.setVisibility(View.VISIBLE);
				break;
		}
		// Recycled only after the last attribute read; a TypedArray must not be read once
		// recycled.
		typedArray.recycle();
		// The listener is set on the cell itself, which is why onClick checks that the view is
		// this.
		this.setOnClickListener(this);
	}

	public final void applyLayoutParams() {
		// These casts need the arrow, switch, image container and right text to sit inside
		// RelativeLayout parents in the layout.
		LayoutParams lp = (LayoutParams) arrow.getLayoutParams();
		lp.height = Dimens.arrowHeight;
		lp.width = Dimens.arrowWidth;
		arrow.setLayoutParams(lp);

		lp = (LayoutParams) switchView.getLayoutParams();
		lp.height = Dimens.switchHeight;
		lp.width = Dimens.switchWidth;
		switchView.setLayoutParams(lp);

		lp = (LayoutParams) imageContainer.getLayoutParams();
		lp.setMargins(0, 0, Dimens.imageMarginRight, 0);
		imageContainer.setLayoutParams(lp);

		lp = (LayoutParams) rightText.getLayoutParams();
		lp.setMargins(0, 0, Dimens.rightTextMarginRight, 0);
		rightText.setLayoutParams(lp);
		if (layoutParams != null) {
			this.setLayoutParams(layoutParams);
		}
	}

	public final void setHeight(int height) {
		// The cell must already have RelativeLayout.LayoutParams, which means being inside a
		// RelativeLayout. Otherwise the cast fails, or layoutParams stays null and the assignment
		// below throws.
		if(layoutParams == null){
			layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
		}
		layoutParams.height = height;
	}

	/**
	 * A null content keeps the current text. This does not make the text visible; showRightText
	 * does that.
	 */
	public final void setRightText(String content) {
		if(content != null){
			rightText.setText(content);	
		}
		
	}

	public final void setListener(CellListener listener) {
		this.listener = listener;
	}

	public final void showRightText() {
		rightText.setVisibility(View.VISIBLE);
	}

	public final void setBottomMargin(int bottomMargin) {
		if(layoutParams == null){
			layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
		}
		// This also sets the left, top and right margins to zero, so only the bottom margin
		// survives.
		layoutParams.setMargins(0, 0, 0, bottomMargin);
	}

	public final void setTitleTextSize(int textSize) {
		title.setTextSize(textSize);
	}

	public final void setRightTextSize(int textSize) {
		rightText.setTextSize(textSize);
	}

	public final void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	@Override
	public void onClick(View view) {
		if (view == this && listener != null) {
			listener.onCellClicked();
		}
	}
}
