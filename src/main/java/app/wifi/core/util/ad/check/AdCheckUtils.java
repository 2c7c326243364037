/*
 * Limits the WX and QQ clean ads to once a day. For each key it stores the time that ad was last
 * shown, in the "ad" preferences file.
 */
package app.wifi.core.util.ad.check;

import android.content.Context;

import shared.app.core.util.TimeUtils;

public class AdCheckUtils {

    public static boolean shouldShowWXCleanAd(Context context) {
        return shouldShow(context, "wx");
    }

    public static void markWXCleanAdShown(Context context) {
        markShown(context, "wx");
    }

    public static boolean shouldShowQQCleanAd(Context context) {
        return shouldShow(context, "qq");
    }

    public static void markQQCleanAdShown(Context context) {
        markShown(context, "qq");
    }

    private static boolean shouldShow(Context context, String key) {
        // A key never written reads as 0, so the first check returns true unless TimeUtils.isToday
        // treats 0 as today.
        return !TimeUtils.isToday(context.getSharedPreferences("ad", 0).getLong(key, 0));
    }

    private static void markShown(Context context, String key) {
        // apply writes to disk in the background, but shouldShow sees the new value in memory at
        // once.
        context.getSharedPreferences("ad", 0).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
