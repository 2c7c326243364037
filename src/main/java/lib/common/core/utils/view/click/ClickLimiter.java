/*
 * A per-instance check for repeated taps, measured on the elapsed-realtime clock, which keeps
 * counting through deep sleep.
 */
package lib.common.core.utils.view.click;

import android.os.SystemClock;

/**
 * 距上次点击不到 interval 毫秒即为快速点击
 */
public class ClickLimiter {
    private final long interval;
    private long lastClick;

    public ClickLimiter(long interval) {
        this.interval = interval;
    }

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < interval;
        // The first call is never fast because lastClick starts at 0. The timestamp is updated
        // even on fast clicks, so with interval 500, clicks at 1000, 1300 and 1700 return false,
        // true and true.
        lastClick = now;
        return fast;
    }
}
