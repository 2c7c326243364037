package shared.app.core.util;

import android.text.format.DateUtils;

public class TimeUtils {

    public static boolean isToday(long time) {
        return DateUtils.isToday(time);
    }
}
