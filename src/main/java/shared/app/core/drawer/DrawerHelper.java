/*
 * Binds an ActionBarDrawerToggle between the toolbar's navigation button and the activity's
 * drawer_layout. The constructor looks up the drawer, so the activity's content view must already
 * be set. setup registers the toggle and syncs its icon. The activity then forwards configuration
 * changes and later syncState calls.
 */
package shared.app.core.drawer;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.drabevik.beyondwifi.R;

/**
 * 标题栏按钮开关侧边栏
 */
public class DrawerHelper {
    private final DrawerLayout drawerLayout;
    private final ActionBarDrawerToggle toggle;

    public DrawerHelper(Activity activity, Toolbar toolbar) {
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.nav_setting, R.string.nav_setting);
    }

    public void setup() {
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        toggle.onConfigurationChanged(newConfig);
    }

    public void syncState() {
        toggle.syncState();
    }
}
