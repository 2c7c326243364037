// Stand-in for the ad SDK manager: ads show nothing.
package lib.ads.core;

import android.app.Activity;
import lib.ads.config.AdConfig;
import shared.ads.interstitial.InterstitialAdListener;

public class AdManager {
    public static void showFullScreenAd(Activity a, String id, InterstitialAdListener l, String scene) { show(id, l); }
    public static void showInterstitialAd(Activity a, String id, InterstitialAdListener l) { show(id, l); }
    public static void destroy() { }
    private static void show(String id, InterstitialAdListener l) {
        if (AdConfig.isEnabled(id)) l.onInterstitialAdClosed();
        else l.onInterstitialAdShowFailed("no ad");
    }
}
