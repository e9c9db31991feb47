// Plain stand-in for an ad service that can't be had here: it shows no ads.
package ad.sdk.core;

import android.content.Context;

public final class AdLoader {
	public static void init(Context context) {
	}
}
