/*
 * Opens the system battery saver settings screen from the given activity. If no screen handles the
 * action, startActivity throws ActivityNotFoundException.
 */
package lib.app.common.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class SettingsHelper {

    public static void openPowerSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
    }
}
