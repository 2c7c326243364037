// Stand-in for the tab-click tracker.
package shared.config.remote.core.tracking;

import android.content.Context;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;

public class TabTracker {
    public void track(Context c, int position, String name) {
        BiEventModel<String> m = new BiEventModel<>();
        m.setEventName("tab_click");
        m.setPropertiesObject(name + position);
        Bi.track(m);
    }
}
