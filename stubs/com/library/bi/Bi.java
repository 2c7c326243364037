// Stand-in for the analytics SDK: records and logs events.
package com.library.bi;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class Bi {
    public static final List<BiEventModel<?>> EVENTS = new ArrayList<>();
    public static void track(BiEventModel<?> m) {
        EVENTS.add(m);
        Log.d("Bi", m.getEventName());
    }
}
