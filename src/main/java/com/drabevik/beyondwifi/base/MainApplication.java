/*
 * Application entry point. It keeps a static handle to itself for Companion.getDelegate and runs
 * the ad SDK setup at launch.
 */
package com.drabevik.beyondwifi.base;

import android.app.Application;

import com.squareup.component.common.core.publish.CoreAdSdk;
import com.squareup.component.common.core.publish.InitScenes;
import com.squareup.component.common.core.publish.SdkInitListener;

public class MainApplication extends Application {

    public static final Companion COMPANION = new Companion();
    private static MainApplication delegate;

    public static class Companion {
        public MainApplication getDelegate() {
            return delegate;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK setup runs; getDelegate returns null until onCreate has run.
        delegate = this;
        restartInit();
    }

    /**
     * SDK 初始化，隐私协议同意后重新执行
     */
    public void restartInit() {
        CoreAdSdk.init(this);
    }

    public void initCoreSdk(SdkInitListener listener, InitScenes scenes) {
        // Forwards the caller's listener and scenes to CoreAdSdk.initSdk.
        CoreAdSdk.initSdk(listener, scenes);
    }
}
