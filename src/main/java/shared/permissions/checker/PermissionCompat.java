package shared.permissions.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import com.mid.ability.extrap.utils.IAccessibilityService;
import shared.kit.permission.check.PermissionStatus;
import shared.kit.permission.type.PermissionType;
import static android.app.AppOpsManager.*;
import static android.os.Build.VERSION.SDK_INT;

public class PermissionCompat {
    public static boolean isGranted(Context c, PermissionType type) {
        String pkg = c.getPackageName();
        switch (type) {
            case ACCESSIBILITY: return PermissionStatus.isAccessibilityServiceEnabled(c, IAccessibilityService.class);
            case DRAW_OVERLAY: return SDK_INT < 23 || Settings.canDrawOverlays(c);
            case BATTERY_OPTIMIZATION: return SDK_INT < 23 || c.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(pkg);
            case USAGE_STATS: return allowed(c, OPSTR_GET_USAGE_STATS);
            case MANAGE_STORAGE: return SDK_INT < 30 || allowed(c, OPSTR_MANAGE_EXTERNAL_STORAGE);
            default: return NotificationManagerCompat.from(c).areNotificationsEnabled();
        }
    }

    private static boolean allowed(Context c, String op) {
        return c.getSystemService(AppOpsManager.class).checkOpNoThrow(op, Process.myUid(), c.getPackageName()) == MODE_ALLOWED;
    }
}
