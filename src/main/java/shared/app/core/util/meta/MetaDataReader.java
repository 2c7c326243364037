/*
 * Looks up one application meta-data entry by key through PackageManager.
 */
package shared.app.core.util.meta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 的 meta-data，没有时返回空串
 */
public class MetaDataReader {

    public static String read(Context context, String key) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            // Values that are not strings go through String.valueOf, so integer meta-data 3 is
            // returned as "3".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
