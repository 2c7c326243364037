// Stand-in for the interstitial callback.
package shared.ads.interstitial;

public interface InterstitialAdListener {
    void onInterstitialAdClosed();
    void onInterstitialAdShowFailed(String error);
}
