/*
 * A notification listener service that stores its live instance in a static field while the system
 * keeps it connected, so the static clearAll can dismiss notifications from anywhere.
 */
package com.drabevik.beyondwifi.service;

import android.service.notification.NotificationListenerService;

/**
 * 通知监听服务，连接后可清除通知栏
 */
public class NotificationCleanListener extends NotificationListenerService {
    public static NotificationCleanListener connected;

    @Override
    public void onListenerConnected() {
        connected = this;
    }

    @Override
    public void onListenerDisconnected() {
        connected = null;
    }

    /**
     * 清除通知，返回清除的条数
     */
    public static int clearAll() {
        if (connected == null) return 0;
        // The count is taken before cancelling, so the return value reflects what was showing at
        // the time of the call.
        int count = connected.getActiveNotifications().length;
        connected.cancelAllNotifications();
        return count;
    }
}
