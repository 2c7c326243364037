/*
 * Static helpers around this app's notification listener. The enabled check works per package,
 * enableListener turns the service component on, and refreshListener asks the system to rebind
 * every listener service in the package.
 */
package shared.app.core.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知监听服务：是否已授权、启用组件、请求重新绑定
 */
public class NotificationHelper {

    public static boolean isListenerEnabled(Context context) {
        // This checks the package, not a single service, so it is true if any listener in this app
        // is enabled.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void enableListener(Context context, Class<? extends NotificationListenerService> service) {
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, service),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void refreshListener(Context context) {
        // requestRebind exists only from API 24, so older systems skip the rebind.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        Intent intent = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            NotificationListenerService.requestRebind(new ComponentName(context, info.serviceInfo.name));
        }
    }
}
