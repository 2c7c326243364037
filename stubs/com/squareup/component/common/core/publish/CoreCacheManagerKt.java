// Stand-in for the ad SDK sub-channel.
package com.squareup.component.common.core.publish;

public class CoreCacheManagerKt {
    public static String getSubChannel() { return System.getProperty("CoreCacheManagerKt.subChannel", ""); }
}
