// Stand-in for the ad position switch.
package lib.strategy.ad.config.toggle;

public class AdSwitch {
    public static boolean isEnabled(AdPosition p) { return Boolean.getBoolean("AdPosition." + p.name()); }
}
