/*
 * Maps each drawer menu item id to the activity it opens. MenuItemHelper.find looks up a constant
 * by id, and handle starts the mapped activity with an explicit intent.
 */
package shared.app.core.drawer;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.setting.FeedbackActivity;
import com.drabevik.beyondwifi.activity.setting.SettingActivity;

/**
 * 侧边栏菜单项
 */
public enum MenuItemType {
    FEEDBACK(R.id.nav_feedback, FeedbackActivity.class),
    SETTING(R.id.nav_setting, SettingActivity.class);

    public final int id;
    private final Class<? extends Activity> page;

    MenuItemType(int id, Class<? extends Activity> page) {
        this.id = id;
        this.page = page;
    }

    public void handle(Activity activity, MenuItem item) {
        activity.startActivity(new Intent(activity, page));
    }
}
