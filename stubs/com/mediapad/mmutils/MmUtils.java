// Stand-in for the outside utility library com.mediapad.mmutils, which no registry serves: only
// the members this app calls, written from its callers.
package com.mediapad.mmutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide state shared by the app: its preferences, their editor and one lock for the
 * database.
 */
public final class MmUtils {
	public static Context context;
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor editor;
	public static final Object lock = new Object();

	public static void init(Context context, String imageDir, String unused1, String unused2) {
		MmUtils.context = context.getApplicationContext();
		prefs = context.getSharedPreferences("mmutils", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
}
