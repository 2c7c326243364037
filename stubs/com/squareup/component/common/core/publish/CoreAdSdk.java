// Stand-in for the ad SDK core: init works after init(app).
package com.squareup.component.common.core.publish;

import android.app.Application;
import com.squareup.component.common.core.model.error.SdkError;

public class CoreAdSdk {
    public static boolean privacyAgreed;
    private static boolean initialised;
    public static void init(Application app) { initialised = true; }
    public static void initSdk(SdkInitListener l, InitScenes scenes) {
        if (initialised) l.onSuccess();
        else l.onFail(new SdkError("not initialised"));
    }
    public static void updateAgreePrivacyState() { privacyAgreed = true; }
}
