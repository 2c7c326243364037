/*
 * Paints the activity's status bar with the colorPrimary resource. Window.setStatusBarColor needs
 * API 21 or later.
 */
package shared.app.core.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.drabevik.beyondwifi.R;

/**
 * 状态栏与标题栏同色
 */
public class ActivityCompatHelper {

    public static void init(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
