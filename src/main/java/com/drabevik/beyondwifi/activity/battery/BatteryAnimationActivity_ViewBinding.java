/*
 * Binds three views of BatteryAnimationActivity by id into its public fields when constructed.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind is empty, so
 * the fields keep their references afterwards.
 */
package com.drabevik.beyondwifi.activity.battery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevik.beyondwifi.R;

import static shared.app.core.StringCrypt.encrypt;

public class BatteryAnimationActivity_ViewBinding implements Unbinder {
    @UiThread
    public BatteryAnimationActivity_ViewBinding(BatteryAnimationActivity target, View source) {
        // The third argument is the field description used in the error message when the lookup
        // fails.
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.clean_anim, encrypt(""), LottieAnimationView.class);
        target.batteryProgress = Utils.findRequiredViewAsType(source, R.id.animation_progress, encrypt(""), ProgressBar.class);
        target.batteryText = Utils.findRequiredViewAsType(source, R.id.clean_text, encrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
