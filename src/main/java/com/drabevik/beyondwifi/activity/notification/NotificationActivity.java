/*
 * Notification clean page. When the shared progress ends, runFunction calls
 * NotificationCleanListener.clearAll, and then the finish animation for SCENE_J opens.
 */
package com.drabevik.beyondwifi.activity.notification;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;
import com.drabevik.beyondwifi.service.NotificationCleanListener;

/**
 * 通知清理
 */
public class NotificationActivity extends FunctionActivity {

    public NotificationActivity() {
        super(R.string.tool_notify_manager, FinishActivity.SCENE_J);
    }

    public static void start(Context context) {
        open(context, NotificationActivity.class);
    }

    @Override
    public void runFunction() {
        NotificationCleanListener.clearAll();
    }
}
