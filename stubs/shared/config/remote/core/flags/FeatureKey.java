// Stand-in for remote feature keys.
package shared.config.remote.core.flags;

public enum FeatureKey { PRIVACY_POLICY, NEWS }
