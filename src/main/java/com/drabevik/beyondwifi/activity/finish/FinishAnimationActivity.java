/*
 * Plays a Lottie animation as a step before the result screen. start puts the function name into
 * the intent. When the animation ends, openFinishPage passes that name to FinishActivity.start and
 * closes this activity. A back press posts the same EventBus message as FinishActivity, and onStop
 * clears the animation.
 */
package com.drabevik.beyondwifi.activity.finish;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;

import lib.app.base.StringDecoder;
import shared.app.core.util.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class FinishAnimationActivity extends BaseActivity {

    public static String pendingData = "";
    /**
     * Key for the function-name extra; openFinishPage reads it with this same key.
     */
    public static String EXTRA_KEY = StringDecoder.decode("");
    @BindView(R.id.clean_anim)
    public LottieAnimationView cleanAnimation;

    public static void start(Context context, String data) {
        pendingData = data;
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        intent.putExtra(EXTRA_KEY, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        setToolbarTitle("");
        // Only the end callback does anything; the start, cancel and repeat callbacks are empty.
        cleanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onAnimationDone(FinishAnimationActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_animation;
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventMessage<>(1011, new Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a stop that happens before the view was bound.
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
    }

    public static void onAnimationDone(FinishAnimationActivity finishAnimationActivity) {
        finishAnimationActivity.openFinishPage();
    }

    public final void openFinishPage() {
        // Reads the name with this class's key and relaunches it under FinishActivity's key;
        // finish keeps this screen off the back stack.
        FinishActivity.start(this, getIntent().getStringExtra(EXTRA_KEY));
        finish();
    }

}
