// Stand-in for the outside sliding-menu library, which no registry serves: a small working
// sliding menu with only the members this app calls, written from its callers.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A menu view behind a content view. Showing the menu slides the content to the right until only
 * behindOffset pixels of it remain; a horizontal drag or a tap on that strip moves it back.
 */
public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadow;
	private float fadeDegree;
	private boolean menuShowing;
	private ValueAnimator animator;
	private final int touchSlop;
	private final int margin;
	private float downX, downY, downOffset;
	private boolean tracking, dragging;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind);
		addView(above);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		margin = Math.round(48 * getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu(boolean animate) {
		moveTo(true, animate);
	}

	public void showContent() {
		showContent(true);
	}

	public void showContent(boolean animate) {
		moveTo(false, animate);
	}

	public void toggle() {
		moveTo(!menuShowing, true);
	}

	private int openOffset() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void moveTo(boolean showMenu, boolean animate) {
		menuShowing = showMenu;
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		float target = showMenu ? openOffset() : 0;
		if (!animate || above.getTranslationX() == target) {
			setOffset(target);
			settled();
			return;
		}
		animator = ValueAnimator.ofFloat(above.getTranslationX(), target);
		animator.setDuration(250);
		animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator a) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator a) {
				if (!cancelled) {
					animator = null;
					settled();
				}
			}
		});
		animator.start();
	}

	private void settled() {
		if (menuShowing && openedListener != null) {
			openedListener.onOpened();
		} else if (!menuShowing && closedListener != null) {
			closedListener.onClosed();
		}
	}

	private void setOffset(float offset) {
		above.setTranslationX(offset);
		behind.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		float open = openOffset();
		float fraction = open == 0 ? 0 : offset / open;
		behind.setAlpha(1 - fadeDegree * (1 - fraction));
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (animator == null && !dragging) {
			setOffset(menuShowing ? openOffset() : 0);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int x = Math.round(above.getTranslationX());
		if (shadow != null && shadowWidth > 0 && x > 0) {
			shadow.setBounds(x - shadowWidth, 0, x, getHeight());
			shadow.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downOffset = above.getTranslationX();
			dragging = false;
			// With the menu shown, only the content strip takes the gesture; otherwise the touch
			// mode says where a drag may start.
			tracking = menuShowing ? downX >= downOffset
					: touchModeAbove == TOUCHMODE_FULLSCREEN || downX <= margin;
			// A touch on the shown content strip belongs to the menu, not to the content.
			return tracking && menuShowing;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (tracking && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!tracking) {
			return false;
		}
		float dx = ev.getX() - downX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(dx) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				setOffset(Math.max(0, Math.min(openOffset(), downOffset + dx)));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (dragging) {
				dragging = false;
				moveTo(above.getTranslationX() > openOffset() / 2f, true);
			} else if (menuShowing) {
				showContent(true);
			}
			return true;
		default:
			return true;
		}
	}
}
