/*
 * Builds three lines of text: the package name and versionName, then the manufacturer and model,
 * then the Android release with the SDK level in parentheses.
 */
package lib.device.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 调试信息：包名、版本、机型、系统版本
 */
public class DebugInfoUtils {

    public static String getDebugInfo(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is left empty and the string is still
            // returned.
            version = "";
        }
        return context.getPackageName() + " " + version + "\n" + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
