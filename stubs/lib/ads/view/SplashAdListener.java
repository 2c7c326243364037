// Stand-in for the splash ad callback.
package lib.ads.view;

public interface SplashAdListener {
    void onSplashAdFailed(String msg);
    void onSplashAdClosed();
}
