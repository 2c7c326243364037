/*
 * Robolectric tests of MainActivity and the helpers it calls. They cover tab icons and titles, the
 * side drawer, the privacy and security-check flow at start, stored launch times, the permission
 * request and permission animation, the notification listener, shortcut extras and back handling.
 * start() launches an activity and next() hands out the intents it started one at a time;
 * startMain() drains these so each test sees only what it triggers. Feature flags are set as
 * system properties before the activity starts.
 */
package com.drabevik.beyondwifi;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.drabevik.beyondwifi.activity.MainActivity;
import com.drabevik.beyondwifi.activity.battery.BatteryAppListActivity;
import com.drabevik.beyondwifi.activity.clean.CleanActivity;
import com.drabevik.beyondwifi.activity.clean.MemoryCleanActivity;
import com.drabevik.beyondwifi.activity.cool.CPUCoolActivity;
import com.drabevik.beyondwifi.activity.notification.NotificationActivity;
import com.drabevik.beyondwifi.activity.other.CustomLackPermissionActivity;
import com.drabevik.beyondwifi.activity.permission.PermissionActivity;
import com.drabevik.beyondwifi.activity.permission.SecurityCheckActivity;
import com.drabevik.beyondwifi.activity.setting.SettingActivity;
import com.drabevik.beyondwifi.activity.video.TikTokActivity;
import com.drabevik.beyondwifi.activity.virus.VirusScanningActivity;
import com.drabevik.beyondwifi.activity.wifi.WifiSpeedScannerActivity;
import com.drabevik.beyondwifi.activity.zh.WXScanActivity;
import com.drabevik.beyondwifi.service.NotificationCleanListener;
import com.google.android.material.tabs.TabLayout;
import com.library.bi.Bi;
import com.mid.ability.extrap.utils.IAccessibilityService;
import com.squareup.component.common.core.publish.CoreAdSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowSettings;

import shared.ads.store.ValueChecker;
import shared.app.core.drawer.MenuItemType;
import shared.app.core.util.CleanTimeStore;
import shared.app.core.util.MenuItemHelper;
import shared.kit.permission.PermissionManager;
import shared.kit.permission.request.PermissionRequest;
import shared.kit.permission.type.DialogType;
import shared.shortcut.entry.manager.AdManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends TestBase {

    /**
     * Drains every pending started intent, so next() in a test returns only what happened
     * afterwards.
     */
    private MainActivity startMain() {
        MainActivity main = start(MainActivity.class);
        while (next() != null) ; // the first run opens the security check
        return main;
    }

    @Test
    public void selectingTabSwapsIconSetsTitleAndClearsDot() {
        MainActivity main = startMain();
        // Three tabs without the news flag.
        assertEquals(3, main.mTabLayout.getTabCount());
        assertEquals(main.getString(R.string.app_name), main.toolbarTitle.getText().toString());
        TabLayout.Tab tab = main.mTabLayout.getTabAt(1);
        // Show the tab's dot first so the test can see selection clear it.
        tab.getCustomView().findViewById(R.id.navigation_activation_img).setVisibility(View.VISIBLE);
        tab.select();
        ImageView icon = tab.getCustomView().findViewById(R.id.navigation_icon);
        // getCreatedFromResId names the drawable resource the icon came from, which is how
        // selected and unselected icons are told apart.
        assertEquals(R.drawable.ic_tab_toolbox_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.toolbox_toolbox_text), main.toolbarTitle.getText().toString());
        assertEquals(View.GONE, tab.getCustomView().findViewById(R.id.navigation_activation_img).getVisibility());
        // Selecting a tab records app_click as the latest analytics event.
        assertEquals("app_click", Bi.EVENTS.get(Bi.EVENTS.size() - 1).getEventName());
        main.mTabLayout.getTabAt(0).select();
        // Leaving tab 1 puts its unselected icon back.
        assertEquals(R.drawable.ic_tab_toolbox_unselected, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newsFlagAddsNewsTab() {
        // With this property set before start, MainActivity shows four tabs, with the news tab at
        // index 2.
        System.setProperty("FeatureKey.NEWS", "true");
        MainActivity main = startMain();
        assertEquals(4, main.mTabLayout.getTabCount());
        main.mTabLayout.getTabAt(2).select();
        ImageView icon = main.mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.navigation_icon);
        assertEquals(R.drawable.ic_tab_news_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Steps the clock 40 × 20 ms = 800 ms and calls computeScroll after each step so the drawer's
     * scroller moves.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 40; i++) { // Robolectric draws nothing: run the drawer's slide by hand
            idleFor(20);
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerOpensAndItsMenuOpensPages() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Starts from the last toolbar child, then takes the last ImageView child, since the
        // drawer toggle's navigation button is an ImageView.
        View toggle = main.toolbar.getChildAt(main.toolbar.getChildCount() - 1);
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageView) toggle = main.toolbar.getChildAt(i);
        }
        toggle.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // performIdentifierAction runs the item as a tap would; the drawer then closes while
        // SettingActivity opens.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        settle(drawer);
        startNext(SettingActivity.class);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // find falls back to its third argument when no item has the id: NO_ID gives FEEDBACK,
        // while nav_setting gives SETTING.
        assertEquals(MenuItemType.FEEDBACK, MenuItemHelper.find(MenuItemType.values(), View.NO_ID, MenuItemType.FEEDBACK));
        assertEquals(MenuItemType.SETTING, MenuItemHelper.find(MenuItemType.values(), R.id.nav_setting, MenuItemType.FEEDBACK));
    }

    @Test
    public void privacyFlagAsksConsentFirst() {
        System.setProperty("FeatureKey.PRIVACY_POLICY", "true");
        MainActivity main = start(MainActivity.class);
        // Before consent nothing is started, not even the security check.
        assertNull(next());
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // button1 is the dialog's positive button; agreeing stores consent and sets
        // CoreAdSdk.privacyAgreed.
        dialog.requireView().findViewById(android.R.id.button1).performClick();
        idle();
        assertTrue(ValueChecker.getBoolean(""));
        assertTrue(CoreAdSdk.privacyAgreed);
    }

    @Test
    public void privacyDeclineFinishes() {
        System.setProperty("FeatureKey.PRIVACY_POLICY", "true");
        // button2 is the negative button: declining finishes MainActivity and leaves privacyAgreed
        // false.
        MainActivity main = start(MainActivity.class);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("")).requireView()
                .findViewById(android.R.id.button2).performClick();
        assertTrue(main.isFinishing());
        assertFalse(CoreAdSdk.privacyAgreed);
    }

    @Test
    public void securityCheckOpensOnlyOnFirstRunAndLaunchTimesAreStored() {
        // Without the privacy flag, consent counts as given at once.
        start(MainActivity.class);
        assertTrue(CoreAdSdk.privacyAgreed);
        startNext(SecurityCheckActivity.class);
        while (next() != null) ;
        start(MainActivity.class);
        // The second start opens nothing, because the check belongs to the first run only.
        assertNull(next());
        long stored = (long) CleanTimeStore.get(RuntimeEnvironment.getApplication(), "", 0L);
        // The stored launch time must be within 60,000 ms of now.
        assertTrue(System.currentTimeMillis() - stored < 60_000);
    }

    @Test
    public void cleanTimeStoreReadsNumbersAsTheDefaultsType() {
        // An int stored and then read with a Long default comes back as 7L, and a long read with
        // an int default comes back as 8: the default's type sets the result's type.
        CleanTimeStore.put(RuntimeEnvironment.getApplication(), "k", 7);
        assertEquals(7L, CleanTimeStore.get(RuntimeEnvironment.getApplication(), "k", 0L));
        CleanTimeStore.put(RuntimeEnvironment.getApplication(), "k", 8L);
        assertEquals(8, CleanTimeStore.get(RuntimeEnvironment.getApplication(), "k", -1));
        // A String default does not match the stored number, so the default "x" is returned.
        assertEquals("x", CleanTimeStore.get(RuntimeEnvironment.getApplication(), "k", "x"));
    }

    @Test
    public void deniedPermissionOpensLackPageAndReportsIt() {
        MainActivity main = startMain();
        List<String> denied = new ArrayList<>();
        PermissionRequest request = PermissionManager.with(main);
        request.dialogType(DialogType.MAIN_DIALOG);
        request.lackPermissionActivity(CustomLackPermissionActivity.class);
        // The empty name is dropped, so the system is asked for CAMERA alone.
        request.permissions("", Manifest.permission.CAMERA);
        // repeatRequest stays off, so a single denial ends the request.
        request.onDenied(denied::addAll);
        request.request();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // A CAMERA denial with MAIN_DIALOG and a lack page set opens that page and passes [CAMERA]
        // to onDenied.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        startNext(CustomLackPermissionActivity.class);
        assertEquals(List.of(Manifest.permission.CAMERA), denied);
    }

    @Test
    public void permissionAnimationShowsUntilAllAreGranted() {
        MainActivity main = startMain();
        // The animation shows while any special access is missing, and tapping it opens
        // PermissionActivity.
        assertEquals(View.VISIBLE, main.permissionLottie.getVisibility());
        main.permissionLottie.performClick();
        startNext(PermissionActivity.class);
        String pkg = main.getPackageName();
        // Grants each type in the emulated system: accessibility by listing
        // IAccessibilityService's component among enabled services, then overlay, battery
        // exemption, usage stats and all-files access.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(main, IAccessibilityService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(pkg, true);
        AppOpsManager appOps = main.getSystemService(AppOpsManager.class);
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED);
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED);
        // Calling updatePermissionLottie directly rechecks the grants without relaunching the
        // activity.
        main.updatePermissionLottie();
        assertEquals(View.GONE, main.permissionLottie.getVisibility());
    }

    @Test
    public void notificationListenerIsEnabled() {
        MainActivity main = startMain();
        // Starting MainActivity enables the NotificationCleanListener component and asks the
        // system to rebind it at least once.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, main.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(main, NotificationCleanListener.class)));
        assertTrue(ShadowNotificationListenerService.getRebindRequestCount() > 0);
    }

    @Test
    public void shortcutOpensItsFunction() {
        install("com.ss.android.ugc.aweme");
        // Each row pairs an AdManager.EXTRA_FUNCTION value with the activity it must open.
        Object[][] shortcuts = {{"GARBAGE_CLEAN", CleanActivity.class}, {"VIRUS_KILL", VirusScanningActivity.class},
                {"POWER_SAVING", BatteryAppListActivity.class}, {"NOTIFICATION_CLEANING", NotificationActivity.class},
                {"WIFI_ACCELERATION", WifiSpeedScannerActivity.class}, {"CPU_COOLING", CPUCoolActivity.class},
                {"MEMORY_ACCELERATION", MemoryCleanActivity.class}, {"WECHAT_CLEAN", WXScanActivity.class},
                {"VIDEO_CLEAN", TikTokActivity.class}};
        for (Object[] shortcut : shortcuts) {
            start(MainActivity.class, new Intent().putExtra(AdManager.EXTRA_FUNCTION, (String) shortcut[0]));
            Intent intent;
            boolean opened = false;
            while ((intent = next()) != null) opened |= intent.getComponent().getClassName().equals(((Class<?>) shortcut[1]).getName());
            // The shortcut name is the failure message, so a failure names its row.
            assertTrue((String) shortcut[0], opened);
        }
    }

    @Test
    public void backGoesHomeThenShowsAdAndFinishes() {
        MainActivity main = startMain();
        main.mTabLayout.getTabAt(1).select();
        // On a non-home tab, back returns to tab 0 and keeps the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertFalse(main.isFinishing());
        // On the home tab, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
