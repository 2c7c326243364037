/*
 * Binds FinishAnimationActivity's animation view: the constructor finds R.id.clean_anim and stores
 * it in cleanAnimation as a LottieAnimationView, and it throws if the view is absent or of another
 * type. unbind leaves the field set.
 */
package com.drabevik.beyondwifi.activity.finish;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevik.beyondwifi.R;

import butterknife.internal.Utils;

import lib.app.base.StringDecoder;

public class FinishAnimationActivity_ViewBinding implements Unbinder {

    @UiThread
    public FinishAnimationActivity_ViewBinding(FinishAnimationActivity finishAnimationActivity, View view) {
        finishAnimationActivity.cleanAnimation = Utils.findRequiredViewAsType(view, R.id.clean_anim, StringDecoder.decode(""), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }

}
