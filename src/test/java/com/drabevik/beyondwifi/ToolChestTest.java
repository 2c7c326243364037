/*
 * Robolectric tests cover the tool chest page of MainActivity and the screens its tools open. They
 * check the section list built from installed packages, tap targets, the clean and notification
 * flows, the app manager, permission pages, the news tab and the web page. Apps are faked with
 * TestBase.install. Timed steps are run with idleFor(3000), and started screens are checked by
 * popping intents with next(). Any EventMessage types posted along the way are collected by
 * TestBase for assertions.
 */
package com.drabevik.beyondwifi;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.beyondwifi.activity.MainActivity;
import com.drabevik.beyondwifi.activity.battery.BatteryAppListActivity;
import com.drabevik.beyondwifi.activity.clean.CleanActivity;
import com.drabevik.beyondwifi.activity.clean.MemoryCleanActivity;
import com.drabevik.beyondwifi.activity.cool.CPUCoolActivity;
import com.drabevik.beyondwifi.activity.finish.FinishAnimationActivity;
import com.drabevik.beyondwifi.activity.manager.AppManagerActivity;
import com.drabevik.beyondwifi.activity.notification.NotificationActivity;
import com.drabevik.beyondwifi.activity.other.CustomLackPermissionActivity;
import com.drabevik.beyondwifi.activity.other.WebViewActivity;
import com.drabevik.beyondwifi.activity.permission.PermissionActivity;
import com.drabevik.beyondwifi.activity.permission.SecurityCheckActivity;
import com.drabevik.beyondwifi.activity.video.KSActivity;
import com.drabevik.beyondwifi.activity.video.TikTokActivity;
import com.drabevik.beyondwifi.activity.video.WaterMelonVideoActivity;
import com.drabevik.beyondwifi.activity.virus.VirusScanningActivity;
import com.drabevik.beyondwifi.activity.wifi.WifiSpeedScannerActivity;
import com.drabevik.beyondwifi.activity.zh.WXScanActivity;
import com.drabevik.beyondwifi.fragment.NewsFragment;
import com.drabevik.beyondwifi.fragment.ToolChestFragment;
import com.drabevik.beyondwifi.model.ToolUIModel.ClickType;
import com.drabevik.beyondwifi.service.NotificationCleanListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.wifi.core.util.NetworkUtils;
import lib.app.base.util.clean.store.CleanResultStore;
import shared.app.core.util.CleanTimeStore;
import shared.app.core.util.event.EventMessage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ToolChestTest extends TestBase {

    /**
     * MainActivity starts intents during launch. Draining them here means the next() calls in a
     * test return only intents started by its own taps. The tool chest is the pager adapter's item
     * at position 1.
     */
    private ToolChestFragment toolChest(MainActivity main) {
        while (next() != null) ;
        return (ToolChestFragment) ((androidx.fragment.app.FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(1);
    }

    /**
     * Scrolling first makes the RecyclerView lay out the row. findViewByPosition returns null for
     * positions that are not laid out.
     */
    private static ViewGroup section(ToolChestFragment fragment, int position) {
        fragment.toolList.scrollToPosition(position);
        idle();
        return (ViewGroup) fragment.toolList.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listShowsFourSectionsWithTheInstalledVideoApp() {
        install("com.smile.gifmaker");
        ToolChestFragment fragment = toolChest(start(MainActivity.class));
        // The sections come in the order 1001, 1004, 1003, 1002. Section 2 holds three tools, and
        // section 3 holds none.
        assertEquals(4, fragment.chestList.size());
        int[] types = {1001, 1004, 1003, 1002};
        for (int i = 0; i < 4; i++) assertEquals(types[i], fragment.chestList.get(i).type);
        // With com.smile.gifmaker installed, the second tool of the first section is the KS entry.
        assertEquals(ClickType.KS, fragment.chestList.get(0).tools.get(1).clickType);
        assertEquals(3, fragment.chestList.get(2).tools.size());
        assertEquals(0, fragment.chestList.get(3).tools.size());
        // Child 0 of a section view is not a tool. Tool i sits at child i + 1, so child 1 here is
        // the first tool, the app manager.
        View row = section(fragment, 2).getChildAt(1);
        assertEquals(fragment.getString(R.string.tool_app_manager), ((TextView) row.findViewById(R.id.tool_title)).getText().toString());
    }

    @Test
    public void videoAppChoice() {
        // With no video app installed the type is 0. Installing article.video gives 2. Adding
        // aweme gives 1, so aweme takes precedence when both are present.
        assertEquals(0, NetworkUtils.getVideoAppType(RuntimeEnvironment.getApplication()));
        install("com.ss.android.article.video");
        assertEquals(2, NetworkUtils.getVideoAppType(RuntimeEnvironment.getApplication()));
        install("com.ss.android.ugc.aweme");
        assertEquals(1, NetworkUtils.getVideoAppType(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tappingToolsOpensTheirScreens() {
        install("com.ss.android.ugc.aweme");
        ToolChestFragment fragment = toolChest(start(MainActivity.class));
        // Each entry gives a section position, a tool index within it and the activity the tap
        // must start. With aweme installed, the second tool of section 0 opens TikTokActivity.
        Object[][] taps = {{0, 0, WXScanActivity.class}, {0, 1, TikTokActivity.class}, {1, 0, CleanActivity.class},
                {2, 0, AppManagerActivity.class}, {2, 1, BatteryAppListActivity.class}, {2, 2, NotificationActivity.class}};
        for (Object[] tap : taps) {
            section(fragment, (int) tap[0]).getChildAt((int) tap[1] + 1).performClick();
            assertEquals(((Class<?>) tap[2]).getName(), next().getComponent().getClassName());
        }
        // At least one of these taps posts an EventMessage of type 9001.
        assertTrue(events.contains(9001));
    }

    @Test
    public void cleanFinishedEventStoresTheTime() {
        ToolChestFragment fragment = toolChest(start(MainActivity.class));
        // The stored time is seeded with 5. After event 1020 is posted, it must be within a minute
        // of now. The assertion reads the store right after post, so the tool chest must handle
        // event 1020 before post returns.
        CleanTimeStore.put(fragment.requireContext(), "", 5L);
        EventBus.getDefault().post(new EventMessage<>(1020, null));
        long stored = (long) CleanTimeStore.get(fragment.requireContext(), "", 0L);
        assertTrue(System.currentTimeMillis() - stored < 60_000);
    }

    @Test
    public void functionScreensRunAndGoOnToTheFinishAnimation() {
        // Each screen must finish within 3000 ms of the Robolectric clock and start
        // FinishAnimationActivity. A screen with a longer delay fails at its own name.
        Class<?>[] screens = {CleanActivity.class, MemoryCleanActivity.class, CPUCoolActivity.class, NotificationActivity.class,
                VirusScanningActivity.class, WifiSpeedScannerActivity.class, SecurityCheckActivity.class, TikTokActivity.class,
                WaterMelonVideoActivity.class, KSActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen.asSubclass(Activity.class));
            idleFor(3000);
            assertTrue(screen.getName(), activity.isFinishing());
            assertEquals(FinishAnimationActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void cleanDeletesCacheFilesAndRecordsTheirSize() throws IOException {
        // A 1234-byte file is placed in the cache folder. The recorded cleaned size must equal
        // exactly that number, so no other cached file may exist or be counted.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk/a.tmp");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[1234]);
        }
        start(CleanActivity.class);
        idleFor(3000);
        assertFalse(cache.exists());
        assertEquals(1234, CleanResultStore.getCleanedSize(RuntimeEnvironment.getApplication()));
        // The clean screen also posts event 1020, the type the tool chest reacts to by storing the
        // clean time.
        assertTrue(events.contains(1020));
    }

    @Test
    public void notificationCleanClearsPostedNotifications() {
        // The listener is created and connected by hand so the shadow can hold one active
        // notification. The notification screen must cancel it within 3000 ms.
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        listener.onListenerConnected();
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        shadow.addActiveNotification("com.example.one", 1, new Notification());
        start(NotificationActivity.class);
        idleFor(3000);
        assertEquals(0, listener.getActiveNotifications().length);
        // Disconnecting ends the connection this test opened.
        listener.onListenerDisconnected();
    }

    @Test
    public void appManagerListsAppsAndUninstallsTheTappedOne() {
        // With no extra packages installed, the no_uninstall_app view is shown. After one package
        // is installed, a freshly started screen lists exactly one row.
        AppManagerActivity empty = start(AppManagerActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_uninstall_app).getVisibility());
        install("com.example.one");
        AppManagerActivity manager = start(AppManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = next();
        // Tapping a row asks to uninstall that app. The intent has the delete action and a
        // package: URI with the app's name.
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.one", intent.getDataString());
    }

    @Test
    public void permissionPagesListEachPermissionAndOpenItsSettings() {
        // Both pages build six rows into permission_list. The row at index 1 ends with the
        // permission_missing text, and tapping it opens the overlay-permission settings.
        for (Class<? extends Activity> page : new Class[]{PermissionActivity.class, CustomLackPermissionActivity.class}) {
            LinearLayout rows = start(page).findViewById(R.id.permission_list);
            assertEquals(6, rows.getChildCount());
            assertTrue(((TextView) rows.getChildAt(1)).getText().toString().endsWith(RuntimeEnvironment.getApplication().getString(R.string.permission_missing)));
            rows.getChildAt(1).performClick();
            assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        }
    }

    @Test
    public void homeEntryOpensCleanAndNewsIsAWebPage() {
        // FeatureFlags reads this property, so the NEWS flag is on and the news tab's fragment is
        // built.
        System.setProperty("FeatureKey.NEWS", "true");
        MainActivity main = start(MainActivity.class);
        while (next() != null) ;
        main.findViewById(R.id.home_clean).performClick();
        assertEquals(CleanActivity.class.getName(), next().getComponent().getClassName());
        // Selecting tab 2 and idling lets the pager lay out the news page. The view of the
        // fragment at position 2 must be a WebView.
        main.mTabLayout.getTabAt(2).select();
        idle();
        NewsFragment news = (NewsFragment) ((androidx.fragment.app.FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(2);
        assertTrue(news.getView() instanceof WebView);
    }

    @Test
    public void webPageShowsTitleAndUrl() {
        // The static helper starts the page with a URL and a title. startNext then launches that
        // intent. The toolbar must show the title, and the shadow WebView records the last URL
        // loaded.
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "https://example.com/a", "Title");
        WebViewActivity page = (WebViewActivity) startNext(WebViewActivity.class);
        assertEquals("Title", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://example.com/a", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
