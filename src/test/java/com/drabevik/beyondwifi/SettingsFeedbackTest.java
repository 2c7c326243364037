/*
 * Robolectric tests drive the settings, feedback and vertical native ad screens through TestBase's
 * start, tap, idle and next helpers. They check analytics events gathered in Bi.EVENTS, started
 * intents, view colours and toasts. Bi.EVENTS and the system properties the stubs read are shared
 * static state. TestBase clears both after every test, so each test starts with no events and no
 * switches set.
 */
package com.drabevik.beyondwifi;

import android.content.Intent;
import android.widget.Button;

import com.drabevik.beyondwifi.activity.ads.VerticalNativeActivity;
import com.drabevik.beyondwifi.activity.other.WebViewActivity;
import com.drabevik.beyondwifi.activity.setting.FeedbackActivity;
import com.drabevik.beyondwifi.activity.setting.SettingActivity;
import com.library.bi.Bi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lib.common.core.utils.view.click.ClickLimiter;

import static org.junit.Assert.*;

public class SettingsFeedbackTest extends TestBase {

    /**
     * Idling after the click lets work the click posted to the main looper run before the caller
     * asserts, such as a delayed start or a toast.
     */
    private static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void settingsTrackBrowsingAndOpenPages() {
        SettingActivity setting = start(SettingActivity.class);
        // The first recorded event comes from launch. After a new intent is delivered, exactly two
        // events are on record.
        assertEquals("page_browse", Bi.EVENTS.get(0).getEventName());
        setting.onNewIntent(new Intent());
        assertEquals(2, Bi.EVENTS.size());
        // next() removes one started intent per call, so each pass checks only the intent started
        // by its own tap.
        for (int id : new int[]{R.id.agreement_layout, R.id.privacy_layout, R.id.rules_layout}) {
            tap(setting, id);
            assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
        }
        tap(setting, R.id.about_layout);
        // The about row adds the third event, at index 2, and the test checks no started page for
        // it.
        assertEquals("app_click", Bi.EVENTS.get(2).getEventName());
    }

    @Test
    public void oneCategoryAtATimeAndDefaultOnSubmit() {
        // The CoreCacheManagerKt stub reads this property, and the screen shows the value in its
        // subChannel view.
        System.setProperty("CoreCacheManagerKt.subChannel", "ch1");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        assertEquals("ch1", feedback.subChannel.getText().toString());
        // When no category is picked, submitting fills in feedback_default_sort and then starts a
        // chooser intent.
        tap(feedback, R.id.toolbar_right);
        assertEquals(feedback.getString(R.string.feedback_default_sort), feedback.selectedSort);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        // Only one category stays selected. After stuck and then clean, only clean is stored and
        // drawn in white, and every other button goes back to black.
        tap(feedback, R.id.sort_stuck);
        tap(feedback, R.id.sort_clean);
        assertEquals(feedback.getString(R.string.sort_clean), feedback.selectedSort);
        for (Button sort : new Button[]{feedback.sortSuggest, feedback.sortStuck, feedback.sortDelete, feedback.sortOther}) {
            assertEquals(feedback.getColor(R.color.black), sort.getCurrentTextColor());
        }
        assertEquals(feedback.getColor(R.color.white), feedback.sortClean.getCurrentTextColor());
    }

    @Test
    public void contentStopsAt500Characters() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Setting 600 characters leaves 500, so the field cuts input at 500 characters, even when
        // the text is set from code.
        feedback.feedContent.setText("x".repeat(600));
        assertEquals(500, feedback.feedContent.length());
    }

    @Test
    public void manyQuickTapsOnLastCategoryShowDebugInfo() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Eleven quick taps show no toast. The twelfth shows one that begins with the package
        // name.
        for (int i = 0; i < 11; i++) tap(feedback, R.id.sort_other);
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(feedback, R.id.sort_other);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(feedback.getPackageName()));
        // With a 3000 ms window, the first call is not fast and an immediate second call is. Once
        // idleFor has moved the Robolectric clock by 3000 ms, a call counts as slow again.
        ClickLimiter limiter = new ClickLimiter(3000);
        assertFalse(limiter.isFastClick());
        assertTrue(limiter.isFastClick());
        idleFor(3000);
        assertFalse(limiter.isFastClick());
    }

    @Test
    public void nativeAdShowsWithCloseOrFinishesWhenItFails() {
        // With no AdConfig property set, the NativeAd stub reports onAdFailed, and the activity is
        // already finishing when start returns.
        assertTrue(start(VerticalNativeActivity.class).isFinishing());
        System.setProperty("AdConfig", "true");
        VerticalNativeActivity ad = start(VerticalNativeActivity.class);
        // Once the ad is enabled, the stub adds exactly one grey view to the container. The close
        // button then finishes the screen.
        assertEquals(android.view.View.VISIBLE, ad.container.getVisibility());
        assertEquals(1, ad.container.getChildCount());
        ad.closeButton.performClick();
        assertTrue(ad.isFinishing());
    }
}
