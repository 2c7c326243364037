/*
 * Answers whether one PermissionType is granted right now, using the platform check that fits each
 * type. Overlay and battery exemption count as granted below API 23, and all-files access below
 * 30, because those settings only exist from those levels. App-op types go through isOpAllowed.
 */
package shared.permissions.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.mid.ability.extrap.utils.IAccessibilityService;

import shared.kit.permission.check.PermissionStatus;
import shared.kit.permission.type.PermissionType;

public class PermissionCompat {

    public static boolean isGranted(Context context, PermissionType type) {
        switch (type) {
            case ACCESSIBILITY:
                return PermissionStatus.isAccessibilityServiceEnabled(context, IAccessibilityService.class);
            case DRAW_OVERLAY:
                return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
            case BATTERY_OPTIMIZATION:
                return Build.VERSION.SDK_INT < 23
                        || context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName());
            case USAGE_STATS:
                return isOpAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS);
            case MANAGE_STORAGE:
                return Build.VERSION.SDK_INT < 30 || isOpAllowed(context, AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE);
            default:
                // Every type not listed above, which here is only NOTIFICATION, lands in default.
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as not
     * granted; checkOpNoThrow reports a failure as MODE_ERRORED instead of throwing.
     */
    private static boolean isOpAllowed(Context context, String op) {
        return context.getSystemService(AppOpsManager.class)
                .checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
