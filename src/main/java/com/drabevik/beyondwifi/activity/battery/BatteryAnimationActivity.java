/*
 * Battery screen that runs a timed countdown animation and then opens the finish page. initView
 * opens the system power settings and starts CountHelper, whose Double values drive the percentage
 * text, the progress bar and a stage change. Completion opens FinishAnimationActivity and closes
 * this one. onStop clears the animation and disposes the subscription, and onRestart starts a
 * fresh count. Back navigation asks for confirmation while the bar is below 100.
 */
package com.drabevik.beyondwifi.activity.battery;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishAnimationActivity;
import com.drabevik.beyondwifi.base.BaseAnimActivity;

import static shared.app.core.StringCrypt.encrypt;
import lib.app.common.util.CountHelper;
import lib.app.common.util.SettingsHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.Random;

public class BatteryAnimationActivity extends BaseAnimActivity {

    @BindView(R.id.clean_anim)
    public LottieAnimationView cleanAnimation;
    @BindView(R.id.animation_progress)
    public ProgressBar batteryProgress;
    @BindView(R.id.clean_text)
    public TextView batteryText;
    /**
     * Subscription handle from CountHelper, kept so onStop and onNext can dispose it; each
     * startAnimation call replaces it.
     */
    public Disposable animator;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BatteryAnimationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Any failure to open the settings screen is caught and printed, so the animation still
     * starts.
     */
    public final void openSettings() {
        try {
            SettingsHelper.openPowerSettings(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openFinishPage() {
        FinishAnimationActivity.start(BatteryAnimationActivity.this, encrypt(""));
        finish();
    }

    public final void startAnimation() {
        // baseDuration is 5 or 6, so CountHelper receives 3 or 4 as its second argument and 50 or
        // 60 as its third.
        int baseDuration = 5 + new Random().nextInt(2);
        CountHelper.start(this, 3 + new Random().nextInt(2), baseDuration * 10, new Observer<Double>() {
            public int progress;
            // Chosen once per run, between 40 and 79, setting where the middle stage stops.
            public final int upperBound = 40 + new Random().nextInt(40);

            @Override
            public void onSubscribe(Disposable disposable) {
                BatteryAnimationActivity.this.animator = disposable;
            }

            @Override
            public void onNext(Double value) {
                progress = (int) (value * 100);
                // The bar shows 100 minus progress, e.g. value 0.75 gives progress 75 and 25 on
                // screen; a negative value such as -0.1 gives 110, which Math.min caps at 100.
                int value100 = Math.min(100, (100 - progress));
                batteryText.setText(MessageFormat.format(encrypt(""), value100));
                batteryProgress.setProgress(value100);

                // Middle stage applies only for progress strictly between 30 and upperBound, final
                // stage below 20; from 20 to 30, or at upperBound and above, neither is called.
                if (30 < progress && progress < upperBound) {
                    showMiddleStage();
                } else if (progress < 20) {
                    showFinalStage();
                }
                // A negative value ends the run by calling onComplete directly, and the isDisposed
                // check keeps a later negative value from repeating it.
                if (value < 0 && !animator.isDisposed()) {
                    onComplete();
                    animator.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                cleanAnimation.clearAnimation();
                openFinishPage();
            }
        });
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.battery_tools_name));
        openSettings();
        startAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_animation;
    }

    @Override
    public void onNavigateBack() {
        // The bar reaches 100 only once the emitted value is 0 or below, so before that leaving
        // needs confirmation.
        if (batteryProgress.getProgress() < 100) {
            showExitConfirm();
        } else {
            super.onNavigateBack();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as onNavigateBack, applied to the hardware Back key.
        if (batteryProgress.getProgress() < 100) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Resources are released before the superclass teardown runs.
        release();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop disposed the previous count, so returning to the screen starts a new randomised
        // one from the beginning.
        startAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }

        // Stopping the count here keeps onNext from updating views or opening the finish page
        // while the screen is not visible.
        if (animator != null && !animator.isDisposed()) {
            animator.dispose();
        }
    }
}
