/*
 * The base class gives Robolectric tests a way to start activities through their full lifecycle
 * and tear them all down afterwards. It also records the type of every EventMessage posted on the
 * default EventBus. start() builds and sets up an activity and keeps its controller. next() and
 * startNext() pop the intents the app asked to start, and startNext() launches the popped intent
 * as the system would. After each test, teardown drains the looper, destroys every controller and
 * resets the static state the stubs read: system properties, Bi.EVENTS and
 * CoreAdSdk.privacyAgreed. That stops one test's switches and events from reaching the next test.
 */
package com.drabevik.beyondwifi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.airbnb.lottie.LottieTask;
import com.library.bi.Bi;
import com.squareup.component.common.core.publish.CoreAdSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shared.app.core.util.event.EventMessage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts activities as the app does and closes them after each test; keeps the events posted. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    /**
     * Every started activity is kept here so teardown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Holds the type of every EventMessage posted while this test runs, in posting order.
     * Duplicates are kept.
     */
    public final List<Integer> events = new ArrayList<>();

    @Before
    public void setUpHost() {
        // Lottie tasks run inline on the calling thread, so animations load during idle() without
        // background threads.
        LottieTask.EXECUTOR = Runnable::run;
        // register needs the @Subscribe method below. The matching unregister in teardown stops a
        // finished test from still collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDownHost() {
        idle(); // runs what a tap left queued, such as ButterKnife's re-enabling of clicks
        for (ActivityController<?> controller : controllers) {
            // An exception from one controller is swallowed, so the other controllers are still
            // destroyed and the static resets below still run.
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        EventBus.getDefault().unregister(this);
        // These are the property keys the stubs read as switches. Clearing them turns every switch
        // back off.
        for (String key : new String[]{"FeatureKey.NEWS", "FeatureKey.PRIVACY_POLICY", "AdConfig", "AdPosition.SPLASH", "CoreCacheManagerKt.subChannel"}) {
            System.clearProperty(key);
        }
        Bi.EVENTS.clear();
        CoreAdSdk.privacyAgreed = false;
    }

    @Subscribe
    public void onEvent(EventMessage<?, ?> event) {
        events.add(event.getType());
    }

    public <T extends Activity> T start(Class<T> page, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. A null intent lets
        // Robolectric build a default one.
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        controllers.add(controller);
        // Runs the work posted during setup, such as delayed starts, so the caller sees the screen
        // after it has settled.
        idle();
        return controller.get();
    }

    public <T extends Activity> T start(Class<T> page) {
        return start(page, null);
    }

    /** Starts the activity that the app asked for last, as the system would. */
    public Activity startNext(Class<? extends Activity> expected) {
        Intent intent = next();
        // Throws a NullPointerException if nothing was started, so the test fails on a missing
        // start as well as on a wrong target.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    public static Intent next() {
        // Each call removes and returns the oldest intent not yet taken, and returns null once
        // none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the Robolectric clock forward by millis and runs every main-looper task that comes
        // due, so delayed steps such as 3000 ms timers fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, so app lookups by that name find
        // it during this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
