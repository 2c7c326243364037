// Stand-in for the splash ad: shows nothing, reports closed.
package lib.ads.view;

import android.app.Activity;
import android.widget.FrameLayout;

public class SplashAd {
    public void load(Activity a, String id, FrameLayout c, SplashAdListener l) { l.onSplashAdClosed(); }
    public void destroy() { }
}
