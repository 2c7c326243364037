/*
 * Robolectric tests cover the splash screen's first-launch dialog: accepting, declining, and the
 * link inside its text. They also cover the later-launch path with and without the splash ad
 * switch, and an intent extra that ends the screen at once. Consent is read and written through
 * ValueChecker. The next screen is checked by popping and starting the intent that SplashActivity
 * asked for. The dialog is found as a DialogFragment in the support fragment manager, and its
 * buttons are reached through its view.
 */
package com.drabevik.beyondwifi;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drabevik.beyondwifi.activity.MainActivity;
import com.drabevik.beyondwifi.activity.SplashActivity;
import com.drabevik.beyondwifi.activity.other.WebViewActivity;

import org.junit.Test;

import shared.ads.store.ValueChecker;

import static org.junit.Assert.*;

public class SplashActivityTest extends TestBase {

    /**
     * The helper fails the test when the dialog is not showing, so callers only get a button from
     * a visible dialog. If no fragment has the tag, the cast gives null and getDialog throws.
     */
    private View dialogButton(SplashActivity splash, int id) {
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog.getDialog().isShowing());
        return dialog.requireView().findViewById(id);
    }

    @Test
    public void firstLaunchAcceptStoresConsentAndOpensMain() {
        SplashActivity splash = start(SplashActivity.class);
        // Nothing is stored before a button is pressed. The stored boolean is checked after
        // accepting and is still absent after declining.
        assertFalse(ValueChecker.has(""));
        // button1 is the dialog's positive button. Idling runs the work the click posts before the
        // stored value and the started intent are checked.
        dialogButton(splash, android.R.id.button1).performClick();
        idle();
        assertTrue(ValueChecker.getBoolean(""));
        startNext(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineFinishesWithoutConsent() {
        SplashActivity splash = start(SplashActivity.class);
        // button2 is the negative button. It finishes the splash, stores nothing and starts no
        // activity.
        dialogButton(splash, android.R.id.button2).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(ValueChecker.has(""));
        assertNull(next());
    }

    @Test
    public void agreementLinkOpensWebPage() {
        SplashActivity splash = start(SplashActivity.class);
        // This relies on layout order: the button's grandparent is the dialog content, and its
        // child at index 2 is the text that holds the links. Moving either view breaks the lookup.
        ViewGroup content = (ViewGroup) dialogButton(splash, android.R.id.button1).getParent().getParent();
        TextView links = (TextView) content.getChildAt(2);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // The text holds two clickable spans. Calling onClick on the second one starts
        // WebViewActivity directly, without a touch event.
        assertEquals(2, spans.length);
        spans[1].onClick(links);
        startNext(WebViewActivity.class);
    }

    @Test
    public void laterLaunchSkipsDialog() {
        // With the value already true, no dialog fragment is added, MainActivity is started at
        // once, and the ad container stays empty because the splash switch is off.
        ValueChecker.putBoolean("", true);
        SplashActivity splash = start(SplashActivity.class);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag(""));
        startNext(MainActivity.class);
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.adSplashContainer)).getChildCount());
    }

    @Test
    public void splashSwitchOnLoadsSplashAdBeforeMain() {
        // AdSwitch reads this property. The SplashAd stub then adds one child to the container and
        // reports closed at once, so MainActivity still follows.
        System.setProperty("AdPosition.SPLASH", "true");
        ValueChecker.putBoolean("", true);
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.adSplashContainer)).getChildCount());
        startNext(MainActivity.class);
    }

    @Test
    public void exitExtraFinishesAtOnce() {
        // With this extra set, the splash is finishing as soon as setup returns, and nothing else
        // is started.
        SplashActivity splash = start(SplashActivity.class, new Intent().putExtra("", true));
        assertTrue(splash.isFinishing());
        assertNull(next());
    }
}
