/*
 * Package queries used by the tool pages. One lists user-installed apps as AppFileModel, one
 * returns the first installed package from a fixed video list, and one builds the external cache
 * path for such a package.
 */
package app.wifi.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.drabevik.beyondwifi.model.AppFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已安装应用的查询
 */
public class NetworkUtils {
    /** 短视频应用：1 TikTok，2 西瓜视频，3 快手 */
    public static final String[] VIDEO_PACKAGES = {"", "com.ss.android.ugc.aweme", "com.ss.android.article.video", "com.smile.gifmaker"};

    /**
     * 用户安装的应用（不含系统应用与本应用）
     */
    public static List<AppFileModel> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppFileModel> apps = new ArrayList<>();
        // Flags 0 asks for no extra metadata.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Leaves out apps with FLAG_SYSTEM, which includes updated system apps, and leaves out
            // this app itself.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                apps.add(new AppFileModel(String.valueOf(info.loadLabel(pm)), info.packageName, info.loadIcon(pm)));
            }
        }
        return apps;
    }

    /**
     * 已安装的短视频应用：0 没有，否则为 VIDEO_PACKAGES 的下标
     */
    public static int getVideoAppType(Context context) {
        // Starts at 1 because index 0 is the empty entry that means none; the first installed
        // package in array order wins.
        for (int type = 1; type < VIDEO_PACKAGES.length; type++) {
            try {
                // Throws NameNotFoundException when the package is missing or not visible to this
                // app, which moves the loop on to the next index.
                context.getPackageManager().getPackageInfo(VIDEO_PACKAGES[type], 0);
                return type;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return 0;
    }

    public static File videoCacheDir(int type) {
        // Example: type 2 gives <external storage>/Android/data/<VIDEO_PACKAGES[2]>/cache. Type 0
        // yields a path with an empty package segment.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + VIDEO_PACKAGES[type] + "/cache");
    }
}
