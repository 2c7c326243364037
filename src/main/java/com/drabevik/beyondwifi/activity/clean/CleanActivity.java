/*
 * Cache-clean page. After the shared progress run it deletes this app's cache files and stores the
 * number of bytes freed.
 */
package com.drabevik.beyondwifi.activity.clean;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

import org.greenrobot.eventbus.EventBus;

import lib.app.base.util.clean.store.CleanResultStore;
import shared.app.core.util.event.EventMessage;

/**
 * 垃圾清理：删除应用的缓存文件
 */
public class CleanActivity extends FunctionActivity {

    public CleanActivity() {
        super(R.string.tool_deep_clean, FinishActivity.SCENE_C);
    }

    public static void start(Context context) {
        open(context, CleanActivity.class);
    }

    @Override
    public void runFunction() {
        // The internal cache loses its contents but the folder stays. The external cache folder is
        // deleted along with its contents, and a null external cache is skipped by delete.
        // CleanResultStore receives the sum of both.
        CleanResultStore.save(this, delete(getCacheDir().listFiles()) + delete(getExternalCacheDir()));
        EventBus.getDefault().post(new EventMessage<>(1020, null));
    }
}
