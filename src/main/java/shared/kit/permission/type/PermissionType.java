/*
 * Lists special access types, each pairing a string resource id for its title with the Settings
 * intent action that opens the page where the user grants it. PermissionCompat decides whether
 * each one is granted.
 */
package shared.kit.permission.type;

import static android.provider.Settings.*;
import static com.drabevik.beyondwifi.R.string.*;

public enum PermissionType {
    ACCESSIBILITY(permission_accessibility, ACTION_ACCESSIBILITY_SETTINGS),
    DRAW_OVERLAY(permission_overlay, ACTION_MANAGE_OVERLAY_PERMISSION),
    BATTERY_OPTIMIZATION(permission_battery, ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
    USAGE_STATS(permission_usage, ACTION_USAGE_ACCESS_SETTINGS),
    MANAGE_STORAGE(permission_storage, ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION),
    NOTIFICATION(permission_notification, ACTION_APP_NOTIFICATION_SETTINGS);

    public final int titleRes;
    public final String action;

    PermissionType(int titleRes, String action) {
        this.titleRes = titleRes;
        this.action = action;
    }
}
