/*
 * Creates the SdkCore instance for a context with fixed arguments and discards the returned value.
 */
package partner.sdk.launcher;

import android.content.Context;

import partner.sdk.core.SdkCore;

public class SdkInitializer {
    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        SdkCore.getInstance(context, "YOUR_APP_KEY",
        "1", 1);
    }
}
