/*
 * Drives one app launch under Robolectric and prints what each screen shows. launch() builds
 * SplashActivity and hands it to run(), which idles the main looper, prints each activity once and
 * then follows every activity it started, depth first. The started list lets launch() find the
 * last screen for the tap, and it keeps run() from printing a screen twice; after the tap, only
 * newly started activities are printed.
 */
package com.drabevik.beyondwifi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabevik.beyondwifi.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a launch (not a test): starts SplashActivity as the launcher does, runs the main looper,
 * starts what the app asks for and prints each activity's visible texts; -Dtap=ID taps that view first.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Activities in the order run() first saw them; the last one is the screen that takes the tap.
     */
    private final List<Activity> started = new ArrayList<>();

    @Test
    public void launch() {
        run(Robolectric.buildActivity(SplashActivity.class).setup().get());
        String tap = System.getProperty("tap");
        if (tap == null) return;
        Activity activity = started.get(started.size() - 1);
        int id = activity.getResources().getIdentifier(tap, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the tap instead of the activity beneath it.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : activity.findViewById(id);
        System.out.println("tap " + tap);
        view.performClick();
        // Running the same activity again prints nothing new for it but follows whatever the tap
        // started.
        run(activity);
    }

    private void run(Activity activity) {
        // Idling first lets posted work run, so the printed texts and the started intents reflect
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        if (!started.contains(activity)) {
            started.add(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            String shown = dialog != null && dialog.isShowing() ? " | dialog: " + texts(dialog.getWindow().getDecorView()) : "";
            System.out.println("on screen: " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()) + shown);
        }
        Intent next;
        // Each started intent is built as a full activity and followed to the end before this
        // activity's next intent is taken.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            try {
                run(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            } catch (ClassNotFoundException e) {
                System.out.println("not an activity of the app: " + next);
            }
        }
    }

    /**
     * Depth-first walk that skips every subtree that is not VISIBLE; a layout holding a visible
     * "A" and a gone "B" gives "A; ".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append("; ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
