// Stand-in for ad positions.
package lib.strategy.ad.config.toggle;

public enum AdPosition { SPLASH }
