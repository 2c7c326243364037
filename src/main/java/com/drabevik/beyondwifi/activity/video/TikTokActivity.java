/*
 * Video cache page. When the progress ends, it deletes the external cache folder of the package at
 * VIDEO_PACKAGES index 1.
 */
package com.drabevik.beyondwifi.activity.video;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

import app.wifi.core.util.NetworkUtils;

public class TikTokActivity extends FunctionActivity {

    public TikTokActivity() {
        super(R.string.tool_tiktok, FinishActivity.SCENE_F);
    }

    public static void start(Context context) {
        open(context, TikTokActivity.class);
    }

    @Override
    public void runFunction() {
        // Index 1 must stay in step with the order of VIDEO_PACKAGES.
        delete(NetworkUtils.videoCacheDir(1));
    }
}
