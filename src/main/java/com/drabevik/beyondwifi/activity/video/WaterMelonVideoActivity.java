/*
 * Video cache page. When the progress ends, it deletes the external cache folder of the package at
 * VIDEO_PACKAGES index 2.
 */
package com.drabevik.beyondwifi.activity.video;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

import app.wifi.core.util.NetworkUtils;

public class WaterMelonVideoActivity extends FunctionActivity {

    public WaterMelonVideoActivity() {
        super(R.string.tool_watermelon, FinishActivity.SCENE_H);
    }

    public static void start(Context context) {
        open(context, WaterMelonVideoActivity.class);
    }

    @Override
    public void runFunction() {
        // Index 2 must stay in step with the order of VIDEO_PACKAGES.
        delete(NetworkUtils.videoCacheDir(2));
    }
}
