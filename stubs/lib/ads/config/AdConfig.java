// Stand-in for the ad slot switch.
package lib.ads.config;

public class AdConfig {
    public static boolean isEnabled(String key) { return Boolean.getBoolean("AdConfig" + key); }
}
