/*
 * Robolectric tests for the first clean page of WXScanActivity. Each test writes files under the
 * emulated external storage, opens the activity and checks which files the page lists, what its
 * clean buttons delete and when the daily ad is due. file() creates the inputs and imagePage()
 * finds the page. The last test edits the shared preferences where AdCheckUtils keeps each app's
 * last-shown time.
 */
package com.drabevik.beyondwifi;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.beyondwifi.activity.zh.WXScanActivity;
import com.drabevik.beyondwifi.fragment.WXCleanFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.wifi.core.util.ad.check.AdCheckUtils;

import static org.junit.Assert.*;

public class IMCleanTest extends TestBase {

    /**
     * Writes size zero bytes, creating parent folders; only the path and length matter to the
     * page.
     */
    private static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** WeChat's image page as WXScanActivity shows it. */
    private View imagePage() {
        WXScanActivity activity = start(WXScanActivity.class);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 0 finds the first page without holding the adapter.
        WXCleanFragment page = (WXCleanFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.im_pager + ":0");
        assertEquals(activity.getString(R.string.im_clean_wx_title), page.getTitle());
        return page.requireView();
    }

    @Test
    public void pageListsTheAppsFilesOfItsType() throws IOException {
        // Only the two images under the MicroMsg folders should be listed: the mp4 is another type
        // and the fourth file lies in another folder tree, while the upper-case PNG shows that
        // extensions match regardless of case.
        file("tencent/MicroMsg/a/1.jpg", 10);
        file("Android/data/com.tencent.mm/MicroMsg/2.PNG", 10);
        file("tencent/MicroMsg/3.mp4", 10);
        file("tencent/MobileQQ/4.jpg", 10);
        View page = imagePage();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.im_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.im_empty).getVisibility());
    }

    @Test
    public void emptyPageSaysSo() {
        assertEquals(View.VISIBLE, imagePage().findViewById(R.id.im_empty).getVisibility());
    }

    @Test
    public void cleanDeletesTheChosenFilesAfterTheDailyAd() throws IOException {
        File first = file("tencent/MicroMsg/1.jpg", 100);
        File second = file("tencent/MicroMsg/2.jpg", 100);
        View page = imagePage();
        RecyclerView list = page.findViewById(R.id.im_list);
        // List order is not fixed, so the test reads which file row 0 shows and checks that
        // exactly that file is deleted.
        View row = list.getLayoutManager().findViewByPosition(0);
        String name = ((TextView) row.findViewById(R.id.file_name)).getText().toString();
        row.performClick();
        // The ad is due before the clean and no longer due after it, so cleaning goes through the
        // daily ad.
        assertTrue(AdCheckUtils.shouldShowWXCleanAd(RuntimeEnvironment.getApplication()));
        page.findViewById(R.id.im_clean).performClick();
        assertFalse(AdCheckUtils.shouldShowWXCleanAd(RuntimeEnvironment.getApplication()));
        assertEquals(!name.equals("1.jpg"), first.exists());
        assertEquals(name.equals("1.jpg"), second.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // One of the two 100-byte files is deleted, so the freed label starts with "Clean 100".
        assertTrue(((TextView) page.findViewById(R.id.freed_size)).getText().toString().startsWith("Clean 100"));
    }

    @Test
    public void cleanAllDeletesEveryListedFile() throws IOException {
        File first = file("tencent/MicroMsg/1.jpg", 100);
        File video = file("tencent/MicroMsg/1.mp4", 100);
        View page = imagePage();
        // Clean all deletes only what this page lists, so the mp4 survives and the page turns
        // empty.
        page.findViewById(R.id.im_clean_all).performClick();
        assertFalse(first.exists());
        assertTrue(video.exists());
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_empty).getVisibility());
    }

    @Test
    public void adIsDueOnceADayPerApp() {
        assertTrue(AdCheckUtils.shouldShowQQCleanAd(RuntimeEnvironment.getApplication()));
        AdCheckUtils.markQQCleanAdShown(RuntimeEnvironment.getApplication());
        assertFalse(AdCheckUtils.shouldShowQQCleanAd(RuntimeEnvironment.getApplication()));
        // Marking the shouldShowQQCleanAd side leaves the shouldShowWXCleanAd side due, because
        // each app keeps its own time.
        assertTrue(AdCheckUtils.shouldShowWXCleanAd(RuntimeEnvironment.getApplication()));
        // Moving the stored time back two days (2 × 86,400,000 ms = 172,800,000 ms) makes the ad
        // due again.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad", 0).edit()
                .putLong("qq", System.currentTimeMillis() - 2 * 86_400_000L).apply();
        assertTrue(AdCheckUtils.shouldShowQQCleanAd(RuntimeEnvironment.getApplication()));
    }
}
