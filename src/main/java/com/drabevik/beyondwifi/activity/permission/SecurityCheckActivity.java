/*
 * Runs only the shared progress and the finish animation with scene SCENE_K; with no runFunction
 * override, nothing on the device is changed.
 */
package com.drabevik.beyondwifi.activity.permission;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

public class SecurityCheckActivity extends FunctionActivity {

    public SecurityCheckActivity() {
        super(R.string.tool_security, FinishActivity.SCENE_K);
    }

    public static void start(Context context) {
        open(context, SecurityCheckActivity.class);
    }
}
