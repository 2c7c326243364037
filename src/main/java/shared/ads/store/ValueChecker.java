/*
 * Boolean flags kept in the value_checker preferences file. The file is opened through
 * MainApplication's delegate, so callers pass no Context.
 */
package shared.ads.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabevik.beyondwifi.base.MainApplication;

/**
 * 持久化的布尔值（隐私协议同意状态）
 */
public class ValueChecker {

    private static SharedPreferences prefs() {
        return MainApplication.COMPANION.getDelegate().getSharedPreferences("value_checker", Context.MODE_PRIVATE);
    }

    public static boolean has(String key) {
        // has tells a stored false apart from a key that was never written, which getBoolean also
        // reports as false.
        return prefs().contains(key);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
