/*
 * Robolectric tests for the power-saving flow. BatteryAppListActivity lists installed apps for
 * selection; its start button records the time and opens BatteryAnimationActivity. That activity
 * opens the battery saver settings, counts to 100 and then opens FinishAnimationActivity, which
 * passes its scene on to FinishActivity. The tests also check CountHelper's countdown values and
 * the events recorded on back and on a recommended tool.
 */
package com.drabevik.beyondwifi;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;

import com.drabevik.beyondwifi.activity.battery.BatteryAnimationActivity;
import com.drabevik.beyondwifi.activity.battery.BatteryAppListActivity;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.activity.finish.FinishAnimationActivity;
import com.drabevik.beyondwifi.widgets.recycleview.LRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import lib.app.common.util.CountHelper;
import shared.app.core.util.CleanTimeStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PowerSavingTest extends TestBase {

    /**
     * Polls up to 250 times with 20 ms real sleeps (about 5 s at most) while the loading view
     * shows: sleeping gives work off the main looper time to finish, and idle() runs what it posts
     * back.
     */
    private BatteryAppListActivity appList() throws InterruptedException {
        BatteryAppListActivity activity = start(BatteryAppListActivity.class);
        for (int i = 0; i < 250 && activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        return activity;
    }

    private static int checkBox(BatteryAppListActivity activity) {
        // Resource id of the select-all checkbox image, which tells checked from unchecked.
        return shadowOf(activity.mICheckBox.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appListSelectsOneOrAll() throws InterruptedException {
        install("com.example.one");
        install("com.example.two");
        BatteryAppListActivity activity = appList();
        // Two installed apps show as a total of "2", all selected at first.
        assertEquals("2", activity.mTotalApp.getText().toString());
        assertTrue(activity.isAllSelected());
        // Tapping row 0 deselects it, which unchecks select-all; tapping it again checks it.
        activity.mRecyclerView.getLayoutManager().findViewByPosition(0).performClick();
        assertFalse(activity.adapter.getItems().get(0).isSelect());
        assertEquals(R.drawable.optimize_checkbox, checkBox(activity));
        activity.mRecyclerView.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(R.drawable.tools_checkbox_selected, checkBox(activity));
        // With everything selected, the select-all row clears every item.
        activity.findViewById(R.id.select_layout).performClick();
        assertFalse(activity.adapter.getItems().get(1).isSelect());
        assertEquals(R.drawable.optimize_checkbox, checkBox(activity));
    }

    @Test
    public void noAppsShowsEmptyText() throws InterruptedException {
        // With no apps installed, the empty text shows once loading ends.
        assertEquals(View.VISIBLE, appList().mNoApp.getVisibility());
    }

    @Test
    public void startStoresTimeAndOpensAnimation() throws InterruptedException {
        install("com.example.one");
        BatteryAppListActivity activity = appList();
        // Start finishes the list, opens the animation and stores a time within 60,000 ms of now.
        activity.findViewById(R.id.start_uninstall).performClick();
        assertTrue(activity.isFinishing());
        startNext(BatteryAnimationActivity.class);
        long stored = (long) CleanTimeStore.get(activity, "", 0L);
        assertTrue(System.currentTimeMillis() - stored < 60_000);
    }

    @Test
    public void animationOpensPowerSettingsAndCountsToTheFinishPage() {
        ActivityController<BatteryAnimationActivity> controller = Robolectric.buildActivity(BatteryAnimationActivity.class).setup();
        BatteryAnimationActivity activity = controller.get();
        // setup() alone is enough to start the battery saver settings intent.
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, next().getAction());
        controller.pause().stop(); // the settings page covers it, then the user comes back
        controller.restart().resume();
        // 5000 ms of looper time lets progress reach 100, after which the activity finishes and
        // opens the finish animation.
        idleFor(5000);
        assertEquals(100, activity.batteryProgress.getProgress());
        assertTrue(activity.isFinishing());
        startNext(FinishAnimationActivity.class);
    }

    @Test
    public void earlyBackAsksBeforeLeaving() {
        BatteryAnimationActivity activity = start(BatteryAnimationActivity.class);
        // Backing out 200 ms in, before the count ends, asks first.
        idleFor(200);
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // The positive button keeps the activity running; the negative one, on the second try,
        // finishes it.
        activity.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownGoesFromOnePastZero() {
        List<Double> values = new ArrayList<>();
        DisposableObserver<Double> observer = new DisposableObserver<Double>() {
            public void onNext(Double value) {
                values.add(value);
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        };
        // In 550 ms of looper time five values arrive, each 0.25 below the last, from 0.75 down to
        // -0.25, so the count runs past zero; dispose stops it before the assert.
        CountHelper.start(RuntimeEnvironment.getApplication(), 25, 100, observer);
        idleFor(550);
        observer.dispose();
        assertEquals(List.of(0.75, 0.5, 0.25, 0.0, -0.25), values);
    }

    @Test
    public void finishAnimationOpensFinishPageWithItsScene() {
        FinishAnimationActivity.start(RuntimeEnvironment.getApplication(), "scene");
        Activity animation = startNext(FinishAnimationActivity.class);
        animation.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true); // the window shows: the animation plays
        // After 2000 ms the animation finishes and opens FinishActivity with "scene" as EXTRA_KEY.
        idleFor(2000);
        assertTrue(animation.isFinishing());
        assertEquals("scene", next().getStringExtra(FinishActivity.EXTRA_KEY));
        // Back on a fresh FinishAnimationActivity adds 1011 to the recorded events.
        start(FinishAnimationActivity.class).onBackPressed();
        assertTrue(events.contains(1011));
    }

    @Test
    public void finishPageRecommendsToolsBetweenHeaderAndFooter() {
        FinishActivity.start(RuntimeEnvironment.getApplication(), FinishActivity.SCENE_C);
        FinishActivity finish = (FinishActivity) startNext(FinishActivity.class);
        LRecyclerView list = finish.mRecyclerView;
        // SCENE_C gives three list items, with the title header at position 0.
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        assertSame(finish.titleView.getParent(), list.getLayoutManager().findViewByPosition(0));
        ((android.view.ViewGroup) list.getLayoutManager().findViewByPosition(1)).getChildAt(1).performClick();
        assertTrue(events.contains(9001));
        finish.onBackPressed();
        assertTrue(events.contains(1011));
    }
}
