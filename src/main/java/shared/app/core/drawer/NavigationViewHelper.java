/*
 * Routes the navigation view's item selections to the hosting activity.
 */
package shared.app.core.drawer;

import android.app.Activity;

import com.google.android.material.navigation.NavigationView;

/**
 * 把侧边栏菜单的点击交给实现了 NavigationItemListener 的页面
 */
public class NavigationViewHelper {

    public NavigationViewHelper(Activity activity, NavigationView navigationView) {
        // The cast throws ClassCastException unless the activity implements
        // NavigationItemListener.
        navigationView.setNavigationItemSelectedListener((NavigationItemListener) activity);
    }
}
