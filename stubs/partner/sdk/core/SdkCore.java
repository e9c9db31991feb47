// Plain stand-in for a partner SDK service that can't be had here: it does nothing.
package partner.sdk.core;

import android.content.Context;

public final class SdkCore {
	private static final SdkCore instance = new SdkCore();

	public static SdkCore getInstance(Context context, String appKey, String channel, int mode) {
		return instance;
	}
}
