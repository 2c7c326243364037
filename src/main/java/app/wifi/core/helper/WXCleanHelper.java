/*
 * Finds chat files of one kind under fixed folders of external storage and deletes the chosen
 * ones. scan walks each folder in dirs recursively and keeps files whose lowercased name maps to
 * the requested type. delete passes the list to FunctionActivity.delete and returns the bytes
 * freed.
 */
package app.wifi.core.helper;

import android.os.Environment;

import com.drabevik.beyondwifi.base.FunctionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WXCleanHelper {

    public static final int TYPE_IMAGE = 0, TYPE_VIDEO = 1, TYPE_VOICE = 2, TYPE_FILE = 3;
    public static final int[] TYPES = {TYPE_IMAGE, TYPE_VIDEO, TYPE_VOICE, TYPE_FILE};
    /**
     * Indexed by type: pattern t stands for type t, so the order must follow TYPE_IMAGE,
     * TYPE_VIDEO, TYPE_VOICE. TYPE_FILE has no pattern because it is the fallback.
     */
    private static final String[] EXTS = {".+\\.(jpe?g|png|gif|webp)", ".+\\.(mp4|3gp|mov)", ".+\\.(amr|silk|mp3)"};
    private static final WXCleanHelper INSTANCE = new WXCleanHelper("Android/data/com.tencent.mm/MicroMsg", "tencent/MicroMsg");
    private final String[] dirs;

    /**
     * Paths are relative to external storage; the constructor is protected so subclasses can
     * supply their own folders.
     */
    protected WXCleanHelper(String... dirs) {
        this.dirs = dirs;
    }

    public static WXCleanHelper getInstance() {
        return INSTANCE;
    }

    public List<File> scan(int type) {
        List<File> out = new ArrayList<>();
        for (String d : dirs) collect(new File(Environment.getExternalStorageDirectory(), d), type, out);
        return out;
    }

    public long delete(List<File> files) {
        return FunctionActivity.delete(files.toArray(new File[0]));
    }

    private void collect(File dir, int type, List<File> out) {
        File[] list = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, so an absent folder simply adds
        // nothing.
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f, type, out);
            else if (typeOf(f.getName().toLowerCase()) == type) out.add(f);
        }
    }

    private static int typeOf(String name) {
        // matches needs the whole name to match. Example: "a.jpg" hits pattern 0 and counts as an
        // image; "notes.txt" hits none and is TYPE_FILE. A type outside 0..3 never matches, so
        // scan then returns an empty list.
        for (int t = 0; t < EXTS.length; t++) if (name.matches(EXTS[t])) return t;
        return TYPE_FILE;
    }
}
