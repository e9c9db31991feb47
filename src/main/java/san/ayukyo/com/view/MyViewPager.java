/*
 * ViewPager that advances one page after a 5-second delay each time it is attached to a window,
 * and shares touch gestures with any SlidingMenu or ListView it is nested in. On touch-down it
 * walks up its parents and tells each ListView, and the first SlidingMenu, not to intercept. On
 * touch-up it lets them intercept again. During a move it lets ListViews take the gesture back
 * once the drag is more vertical than horizontal. The auto-advance runs through PagerAutoScroll,
 * which reads attached and pageCount, posted on PagerHandler. onAttachedToWindow is the only place
 * that posts it.
 */
package san.ayukyo.com.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mediapad.mmutils.LogUtil;

public class MyViewPager extends ViewPager {

	boolean attached = true;

	/**
	 * Copied from the adapter in setAdapter only, so a later change in the adapter's count is not
	 * seen.
	 */
	int pageCount = 0;

	private Runnable autoScrollTask = new PagerAutoScroll(this);

	private Handler handler = new PagerHandler(this);

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		// Needs a non-null adapter; a null one would throw here.
		pageCount = adapter.getCount();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Raw screen coordinates of where the gesture started. -1 in both means no start has been
	 * recorded.
	 */
	int downX = -1;
	int downY = -1;
	int currentX;
	int currentY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN: x:" + ev.getRawX() + " y:" + ev.getRawY());
			View v = this;
			// Climbs until a parent is not a ViewGroup, that is, the top of the view tree. It
			// stops early at the first SlidingMenu, so ListViews above that menu are not touched.
			while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
				if (v.getParent() instanceof SlidingMenu) {
					LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN SlidingView requestDisallowInterceptTouchEvent true");
					v.getParent().requestDisallowInterceptTouchEvent(true);
					break;
				} else if (v.getParent() instanceof ListView) {
					LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent true");
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				v = (View) v.getParent();
			}
			downX = (int) ev.getRawX();
			downY = (int) ev.getRawY();
			break;
		}
		case MotionEvent.ACTION_UP: {
			LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_UP: x:" + ev.getRawX() + " y:" + ev.getRawY());
			View v = this;
			while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
				if (v.getParent() instanceof SlidingMenu) {
					LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_UP SlidingView requestDisallowInterceptTouchEvent false");
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				} else if (v.getParent() instanceof ListView) {
					LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent false");
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
				v = (View) v.getParent();
			}
			downX = -1;
			downY = -1;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			currentX = (int) ev.getRawX();
			currentY = (int) ev.getRawY();
			// No ACTION_DOWN was seen for this gesture, so the first move becomes the start point
			// and parents are blocked as on touch-down.
			if (downX == -1 && downY == -1) {
				downX = currentX;
				downY = currentY;
				View v = this;
				while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
					if (v.getParent() instanceof SlidingMenu) {
						LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN SlidingView requestDisallowInterceptTouchEvent true");
						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					} else if (v.getParent() instanceof ListView) {
						LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent true");
						v.getParent().requestDisallowInterceptTouchEvent(true);
					}
					v = (View) v.getParent();
				}
			} else {
				// The numerator is a double, so a zero horizontal change gives an infinity, and
				// atan of it is π/2, which counts as vertical. No change at all gives NaN, which
				// fails the test below.
				double atan = Math.atan((double) (currentY - downY) / (currentX - downX));
				System.out.println("atan: " + atan);
				// mostly vertical movement: let a ListView parent intercept again
				if (Math.abs(atan) > Math.PI / 4) {
					View v = this;
					while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
						if (v.getParent() instanceof SlidingMenu) {
							LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN SlidingView requestDisallowInterceptTouchEvent true");
							v.getParent().requestDisallowInterceptTouchEvent(true);
							break;
						} else if (v.getParent() instanceof ListView) {
							LogUtil.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent false");
							v.getParent().requestDisallowInterceptTouchEvent(false);
						}
						v = (View) v.getParent();
					}
				}
			}

			break;
		}
		}
		// The parent flags are only adjusted here; the event still goes through ViewPager's normal
		// dispatch, and its result is returned.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		// Removed first so that attaching again does not leave two advances queued.
		handler.removeCallbacks(autoScrollTask);
		handler.postDelayed(autoScrollTask, 5000L);
		attached = true;
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// PagerAutoScroll checks this flag as well as the callback being removed.
		attached = false;
		handler.removeCallbacks(autoScrollTask);
		super.onDetachedFromWindow();
	}
}
