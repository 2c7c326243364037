/*
 * Stores one long in the private clean_result preferences file and reads it back.
 */
package lib.app.base.util.clean.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 最近一次清理释放的字节数
 */
public class CleanResultStore {
    private static final String KEY = "cleaned_size";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("clean_result", Context.MODE_PRIVATE);
    }

    public static void save(Context context, long size) {
        prefs(context).edit().putLong(KEY, size).apply();
    }

    public static boolean hasResult(Context context) {
        // Only a positive stored size counts as a result, so saving 0 or a negative value reads as
        // no result.
        return prefs(context).getLong(KEY, 0) > 0;
    }

    public static long getCleanedSize(Context context) {
        // Returns 0 when nothing has been saved.
        return prefs(context).getLong(KEY, 0);
    }
}
