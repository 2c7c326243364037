// Stand-in for the remote-config SDK: only logs.
package lib.core.setup.config;

import android.util.Log;

public class ConfigHelper {
    public static void init() { Log.d("ConfigHelper", "init"); }
    public static void init(String a, String b, String c, String d, String e) { Log.d("ConfigHelper", "init " + a); }
}
