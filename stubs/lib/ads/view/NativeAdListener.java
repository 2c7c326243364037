// Stand-in for the native ad callback.
package lib.ads.view;

public interface NativeAdListener {
    void onAdLoad();
    void onAdReady();
    void onAdFailed(String msg);
    void onAdClicked();
    void onAdClose();
}
