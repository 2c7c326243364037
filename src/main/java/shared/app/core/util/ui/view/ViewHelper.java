/*
 * Sets visibility only on a non-null view whose current visibility differs, which skips redundant
 * calls.
 */
package shared.app.core.util.ui.view;

import android.view.View;

public class ViewHelper {

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }
}
