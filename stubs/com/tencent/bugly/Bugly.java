// Stand-in for the crash-report SDK: only logs.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context c, String appId, boolean debug) { Log.d("Bugly", "init " + appId); }
}
