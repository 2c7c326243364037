/*
 * A type that an activity implements to receive drawer menu selections through
 * NavigationViewHelper.
 */
package shared.app.core.drawer;

import com.google.android.material.navigation.NavigationView;

public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
