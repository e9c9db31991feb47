/*
 * Runs on each broadcast it is registered for. It checks the active network and logs when it is
 * connected, or logs a warning when there is no active network. A network that exists but is not
 * connected logs nothing. Setting ignoreNext skips exactly one broadcast, after which the flag
 * clears itself.
 */
package san.ayukyo.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mediapad.mmutils.LogUtil;

public class ConnectivityReceiver extends BroadcastReceiver {

	private ConnectivityListener callback;

	/**
	 * Package-private. Setting it to true makes the next onReceive skip the check and reset the
	 * flag to false.
	 */
	boolean ignoreNext;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ignoreNext) {
			ignoreNext = false;
		} else {
			ConnectivityManager connectivityService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityService != null) {
				NetworkInfo networkInfo = connectivityService.getActiveNetworkInfo();
				// getActiveNetworkInfo returns null when there is no active network.
				if (networkInfo != null) {
					if (networkInfo.isConnected()) {
						LogUtil.info("Network connected");
						if (callback != null) {
						}
					}
				} else {
					LogUtil.warn("Network unavailable");
				}
			}
		}
	}
}
