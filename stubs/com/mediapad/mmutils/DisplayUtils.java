// Stand-in for the outside utility library com.mediapad.mmutils (see MmUtils).
package com.mediapad.mmutils;

import android.util.DisplayMetrics;

public final class DisplayUtils {
	/** Width in pixels of the design that the app's sizes are given on. */
	private static final int designWidth = 720;

	/** Scales a length on the 720-px-wide design to this screen's width. */
	public static int scale(int designPx) {
		return Math.round(metrics().widthPixels * designPx / (float) designWidth);
	}

	public static int dpToPx(int dp) {
		return Math.round(dp * metrics().density);
	}

	private static DisplayMetrics metrics() {
		return MmUtils.context.getResources().getDisplayMetrics();
	}
}
