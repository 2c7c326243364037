/*
 * A key-value store over the clean_time preferences file. put writes numbers as long and anything
 * else as its String.valueOf text. get reads the raw map entry and shapes it according to the type
 * of the default value.
 */
package shared.app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 时间与计数的存储：数字一律存为 long，按默认值的类型读回
 */
public class CleanTimeStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("clean_time", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        // A number saved as 5L comes back as Integer 5 when the default is an Integer, so callers
        // that expect an int can cast the result.
        if (value instanceof Number && defaultValue instanceof Integer) return ((Number) value).intValue();
        if (value instanceof Number && defaultValue instanceof Long) return ((Number) value).longValue();
        // A missing key, or a stored value of a different type from the default, yields the
        // default.
        return value == null || !defaultValue.getClass().isInstance(value) ? defaultValue : value;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Fractions are truncated, so 2.7 is stored as 2.
        if (value instanceof Number) editor.putLong(key, ((Number) value).longValue());
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    public static void saveTime(Context context, String key, long time) {
        put(context, key, time);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }
}
