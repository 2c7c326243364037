/*
 * Memory boost page. When the progress ends, it asks the system to kill the background processes
 * of each user-installed app.
 */
package com.drabevik.beyondwifi.activity.clean;

import android.app.ActivityManager;
import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;
import com.drabevik.beyondwifi.model.AppFileModel;

import app.wifi.core.util.NetworkUtils;

/**
 * 内存加速：结束已安装应用的后台进程
 */
public class MemoryCleanActivity extends FunctionActivity {

    public MemoryCleanActivity() {
        super(R.string.tool_memory, FinishActivity.SCENE_B);
    }

    public static void start(Context context) {
        open(context, MemoryCleanActivity.class);
    }

    @Override
    public void runFunction() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The list excludes system apps and this app. killBackgroundProcesses needs the
        // KILL_BACKGROUND_PROCESSES permission and throws SecurityException without it.
        for (AppFileModel app : NetworkUtils.getInstalledApps(this)) manager.killBackgroundProcesses(app.packageName);
    }
}
