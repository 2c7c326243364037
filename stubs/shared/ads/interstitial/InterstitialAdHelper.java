// Stand-in for the interstitial helper.
package shared.ads.interstitial;

import android.app.Activity;
import lib.ads.core.AdManager;

public class InterstitialAdHelper {
    public static void load(Activity a, String id) { }
    public static void show(Activity a, String id, InterstitialAdListener l, String scene) { AdManager.showInterstitialAd(a, id, l); }
    public static void release() { }
    public static void destroy() { }
}
