// Stand-in for the shortcut SDK: reports the intent function.
package shared.shortcut.entry.manager;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AdManager {
    public static final String EXTRA_FUNCTION = "shortcut_function";
    public static void init(Activity a) { }
    public static void setFunctionClickListener(Activity a, Function1<ShortcutFunction, Unit> l) {
        String name = a.getIntent().getStringExtra(EXTRA_FUNCTION);
        if (name != null) l.invoke(ShortcutFunction.valueOf(name));
    }
}
