// Stand-in for remote feature flags.
package shared.config.remote.core.flags;

public class FeatureFlags {
    public static boolean isEnabled(FeatureKey k) { return Boolean.getBoolean("FeatureKey." + k.name()); }
}
