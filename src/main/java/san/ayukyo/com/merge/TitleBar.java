/*
 * Builds a top bar with a title shown as text or as an image, plus a left and a right tappable
 * container, each holding an icon. The constructor fills text, drawables and click wiring from XML
 * attributes. applyLayoutParams then sizes the bar, paddings, icons and title text from Dimens.
 * Clicks on the two containers reach onClick, which sends them to the matching TitleBarListener
 * method. leftIconDefaultSize and rightIconSized are set only from attributes and are read only in
 * applyLayoutParams.
 */
package san.ayukyo.com.merge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ikey.ayukyo.koreaxd.R;

import app.translate.com.Dimens;
import san.ayukyo.com.view.MyTextView;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

	private MyTextView title;

	private View leftContainer;

	private ImageView leftIcon;

	private View rightContainer;

	private ImageView rightIcon;

	private ImageView titleImage;

	public TitleBarListener listener;

	private boolean leftIconDefaultSize = true;

	private boolean rightIconSized = true;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
		title = (MyTextView) this.findViewById(R.id.title_name);
		leftContainer = this.findViewById(R.id.action_left_container);
		leftIcon = (ImageView) this.findViewById(R.id.title_action_left);
		rightContainer = this.findViewById(R.id.action_right_container);
		rightIcon = (ImageView) this.findViewById(R.id.title_action_right);
		titleImage = (ImageView) this.findViewById(R.id.title_image);

		// leftClickable and rightClickable decide whether the left and right areas take clicks,
		// leftIconDefaultSize picks the left icon size and rightIconSized whether the right icon is
		// resized. All the booleans default to true.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0);
		String text = typedArray.getString(R.styleable.TitleBar_title);
		if (text != null) {
			title.setText(text);
		}
		leftIconDefaultSize = typedArray.getBoolean(R.styleable.TitleBar_leftIconDefaultSize, true);
		Drawable drawable = typedArray.getDrawable(R.styleable.TitleBar_leftIcon);
		if (drawable != null) {
			leftIcon.setImageDrawable(drawable);
		}
		boolean clickable = typedArray.getBoolean(R.styleable.TitleBar_leftClickable, true);
		if (clickable) {
			// When leftClickable is false, the left container never gets this listener, so left
			// taps never reach onLeftClick.
			leftContainer.setOnClickListener(this);
		}
		rightIconSized = typedArray.getBoolean(R.styleable.TitleBar_rightIconSized, true);
		drawable = typedArray.getDrawable(R.styleable.TitleBar_rightIcon);
		if (drawable != null) {
			rightIcon.setImageDrawable(drawable);
		}
		clickable = typedArray.getBoolean(R.styleable.TitleBar_rightClickable, true);
		if (clickable) {
			rightContainer.setOnClickListener(this);
		}
		drawable = typedArray.getDrawable(R.styleable.TitleBar_titleImage);
		if (drawable != null) {
			titleImage.setImageDrawable(drawable);
		}
		typedArray.recycle();
	}

	public final void applyLayoutParams() {
		// The parent's type picks which LayoutParams class to cast to. If there is no parent, or
		// the parent is neither a RelativeLayout nor a LinearLayout, both instanceof checks fail
		// and the bar height stays unchanged.
		ViewGroup parent = (ViewGroup) getParent();
		if (parent instanceof RelativeLayout) {
			LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
			lp.height = Dimens.titleBarHeight;
			setLayoutParams(lp);
		} else if (parent instanceof LinearLayout) {
			android.widget.LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
			lp.height = Dimens.titleBarHeight;
			setLayoutParams(lp);
		}

		leftContainer.setPadding(Dimens.leftContainerPadding, 0, Dimens.leftContainerPadding, 0);
		// Inside this RelativeLayout subclass, LayoutParams means RelativeLayout.LayoutParams, so
		// both icons must sit in RelativeLayout containers.
		LayoutParams lp = (LayoutParams) leftIcon.getLayoutParams();
		// leftIconDefaultSize chooses between the two left icon sizes.
		if (leftIconDefaultSize) {
			lp.width = Dimens.leftIconWidth;
			lp.height = Dimens.leftIconHeight;
		} else {
			lp.width = Dimens.leftIconAltWidth;
			lp.height = Dimens.leftIconAltHeight;
		}
		leftIcon.setLayoutParams(lp);

		rightContainer.setPadding(Dimens.rightContainerPadding, 0, Dimens.rightContainerPadding, 0);
		lp = (LayoutParams) rightIcon.getLayoutParams();
		// When rightIconSized is false, the right icon keeps the width and height from its layout,
		// and its params are set back unchanged.
		if (rightIconSized) {
			lp.width = Dimens.rightIconWidth;
			lp.height = Dimens.rightIconHeight;
		}
		rightIcon.setLayoutParams(lp);

		// title is a MyTextView, whose setTextSize treats the value as pixels, not sp.
		title.setTextSize(Dimens.titleTextSize);
	}

	public final void setLeftIconResource(int id) {
		leftIcon.setImageResource(id);
	}

	/**
	 * applyLayoutParams always resets the left icon size from Dimens, so call this after
	 * applyLayoutParams or it is overwritten.
	 */
	public final void setLeftIconSize(int width, int height) {
		LayoutParams layoutParams = (LayoutParams) leftIcon.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		leftIcon.setLayoutParams(layoutParams);
	}

	/**
	 * A non-null title switches the bar from the title image to text. A null title changes
	 * nothing, and nothing here switches back to the image.
	 */
	public final void setTitle(String content) {
		if(content != null){
			title.setText(content);
			titleImage.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
		}
	}

	public final void setListener(TitleBarListener listener) {
		this.listener = listener;
	}

	public final void setRightContainerHidden(boolean rightContainerHidden) {
		if (rightContainer != null) {
			if (rightContainerHidden) {
				rightContainer.setVisibility(View.GONE);
			} else {
				rightContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// With no listener set, clicks on either container are dropped. Views are matched by
		// identity against the two containers.
		if (listener != null) {
			if (view == leftContainer) {
				listener.onLeftClick();
			} else if (view == rightContainer) {
				listener.onRightClick();
			}
		}
	}
}
