package shared.kit.permission.check;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings.Secure;
import static shared.kit.permission.type.PermissionType.*;
import static shared.permissions.checker.PermissionCompat.isGranted;

public class PermissionStatus {
    public static boolean isAccessibilityServiceEnabled(Context c, Class<?> service) {
        String on = Secure.getString(c.getContentResolver(), Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (on != null)
            for (String s : on.split(":")) if (new ComponentName(c, service).equals(ComponentName.unflattenFromString(s))) return true;
        return false;
    }

    public static boolean isFloatPermissionEnabled(Context c) { return isGranted(c, DRAW_OVERLAY); }
    public static boolean isBatteryOptimizationExempted(Context c) { return isGranted(c, BATTERY_OPTIMIZATION); }
    public static boolean isUsageStatsPermissionGranted(Context c) { return isGranted(c, USAGE_STATS); }
    public static boolean isManageExternalStoragePermissionGranted(Context c) { return isGranted(c, MANAGE_STORAGE); }
    public static boolean isNotificationPermissionGranted(Context c) { return isGranted(c, NOTIFICATION); }
}
