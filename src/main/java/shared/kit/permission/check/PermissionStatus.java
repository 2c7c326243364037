/*
 * Static permission checks. The accessibility check reads the secure settings directly, and the
 * other checks delegate to PermissionCompat.isGranted with the matching PermissionType.
 */
package shared.kit.permission.check;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import static shared.kit.permission.type.PermissionType.BATTERY_OPTIMIZATION;
import static shared.kit.permission.type.PermissionType.DRAW_OVERLAY;
import static shared.kit.permission.type.PermissionType.MANAGE_STORAGE;
import static shared.kit.permission.type.PermissionType.NOTIFICATION;
import static shared.kit.permission.type.PermissionType.USAGE_STATS;
import static shared.permissions.checker.PermissionCompat.isGranted;

public class PermissionStatus {

    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> service) {
        // The setting is a colon-separated list of flattened component names in package/class
        // form, and it is null when nothing has been set.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) return false;
        for (String name : enabled.split(":")) {
            // Each entry is parsed back into a ComponentName and compared with this app's service,
            // so both package and class must match. An entry that cannot be parsed gives null and
            // never matches.
            if (new ComponentName(context, service).equals(ComponentName.unflattenFromString(name))) return true;
        }
        return false;
    }

    public static boolean isFloatPermissionEnabled(Context context) {
        return isGranted(context, DRAW_OVERLAY);
    }

    public static boolean isBatteryOptimizationExempted(Context context) {
        return isGranted(context, BATTERY_OPTIMIZATION);
    }

    public static boolean isUsageStatsPermissionGranted(Context context) {
        return isGranted(context, USAGE_STATS);
    }

    public static boolean isManageExternalStoragePermissionGranted(Context context) {
        return isGranted(context, MANAGE_STORAGE);
    }

    public static boolean isNotificationPermissionGranted(Context context) {
        return isGranted(context, NOTIFICATION);
    }
}
