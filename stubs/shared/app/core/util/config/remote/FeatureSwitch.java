// Stand-in for a remote feature switch.
package shared.app.core.util.config.remote;

public class FeatureSwitch {
    public static boolean isEnabled() { return Boolean.getBoolean("FeatureSwitch"); }
}
