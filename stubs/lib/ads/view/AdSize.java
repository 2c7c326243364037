// Stand-in for ad sizes.
package lib.ads.view;

public enum AdSize { NATIVE_270x480 }
