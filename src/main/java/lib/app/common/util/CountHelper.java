/*
 * Drives a countdown from an RxJava timer chain and hands each value straight to the caller's
 * observer.
 */
package lib.app.common.util;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程倒数：每 period 毫秒发出一次，从 1 起每次减 step%，一直越过 0，由观察者结束
 */
public class CountHelper {

    public static void start(Context context, int step, long period, Observer<Double> observer) {
        // timer combined with repeat ticks once per period. scan starts at 1.0 and subtracts
        // step/100 on each tick, and skip drops the seed value. With step 25 the values are 0.75,
        // 0.5, 0.25, 0.0, -0.25 and onward, so the observer must dispose the subscription.
        Observable.timer(period, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .repeat()
                .scan(1.0, (value, tick) -> value - step / 100.0)
                .skip(1)
                .subscribe(observer);
    }
}
