/*
 * Runs only the shared progress and the finish animation with scene SCENE_I; runFunction is not
 * overridden, so nothing else happens.
 */
package com.drabevik.beyondwifi.activity.cool;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

public class CPUCoolActivity extends FunctionActivity {

    public CPUCoolActivity() {
        super(R.string.tool_cpu_cool, FinishActivity.SCENE_I);
    }

    public static void start(Context context) {
        open(context, CPUCoolActivity.class);
    }
}
