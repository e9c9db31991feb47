// Stand-in for the outside utility library com.mediapad.mmutils (see MmUtils).
package com.mediapad.mmutils;

import android.util.Log;

public final class LogUtil {
	public static final String TAG = "mmutils";

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}
}
