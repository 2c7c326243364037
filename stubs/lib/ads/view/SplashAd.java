// Stand-in for the splash ad: puts an empty placeholder in the container, reports closed.
package lib.ads.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class SplashAd {
    public void load(Activity a, String id, FrameLayout c, SplashAdListener l) {
        c.addView(new View(a));
        l.onSplashAdClosed();
    }

    public void destroy() { }
}
