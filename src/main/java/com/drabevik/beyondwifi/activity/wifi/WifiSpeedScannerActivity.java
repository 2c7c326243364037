/*
 * Runs only the shared progress and the finish animation with scene SCENE_D; runFunction is not
 * overridden, so nothing else happens.
 */
package com.drabevik.beyondwifi.activity.wifi;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

public class WifiSpeedScannerActivity extends FunctionActivity {

    public WifiSpeedScannerActivity() {
        super(R.string.tool_wifi, FinishActivity.SCENE_D);
    }

    public static void start(Context context) {
        open(context, WifiSpeedScannerActivity.class);
    }
}
