// Plain stand-in for a vendor SDK's activity hook that can't be had here: attaching does nothing.
package vendor.lib.core.ui.support.activity.helper.setup;

import android.app.Activity;

public final class ActivityHelper {
	public static void attach(Activity activity) {
	}
}
