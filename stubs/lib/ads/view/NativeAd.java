// Stand-in for the native ad: grey placeholder if enabled.
package lib.ads.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import lib.ads.config.AdConfig;

public class NativeAd {
    public void load(Activity a, String id, AdSize size, ViewGroup c, NativeAdListener l, String scene) {
        if (!AdConfig.isEnabled(id)) {
            l.onAdFailed("no ad");
            return;
        }
        View v = new View(a);
        v.setBackgroundColor(Color.LTGRAY);
        int m = ViewGroup.LayoutParams.MATCH_PARENT;
        c.addView(v, m, m);
        l.onAdLoad();
        l.onAdReady();
    }
}
