/*
 * Runs only the shared progress and the finish animation with scene SCENE_E; runFunction is not
 * overridden, so nothing else happens.
 */
package com.drabevik.beyondwifi.activity.virus;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

public class VirusScanningActivity extends FunctionActivity {

    public VirusScanningActivity() {
        super(R.string.tool_virus, FinishActivity.SCENE_E);
    }

    public static void start(Context context) {
        open(context, VirusScanningActivity.class);
    }
}
