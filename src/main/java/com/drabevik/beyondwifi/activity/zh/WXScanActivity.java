/*
 * Tabbed pager of eight chat-file lists. Pages 0 to 3 are WXCleanFragment and pages 4 to 7 are
 * QQCleanFragment, each covering one file type in the order image, video, voice, file. The
 * TabLayout takes its labels from getPageTitle.
 */
package com.drabevik.beyondwifi.activity.zh;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.fragment.QQCleanFragment;
import com.drabevik.beyondwifi.fragment.WXCleanFragment;
import com.google.android.material.tabs.TabLayout;

public class WXScanActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WXScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_scan;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.im_clean_wx_title));
        // The order matches TYPE_IMAGE to TYPE_FILE, so one index picks both the label and the
        // file type.
        int[] names = {R.string.im_type_image, R.string.im_type_video, R.string.im_type_voice, R.string.im_type_file};
        ViewPager pager = findViewById(R.id.im_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the
        // neighbouring pages stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Example: position 6 gives a QQCleanFragment with type 2, voice.
                return position < 4 ? new WXCleanFragment("wx", position) : new QQCleanFragment("qq", position - 4);
            }

            @Override
            public int getCount() {
                return 8;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Example: position 5 gives the QQ title, a space, then names[1], the video label.
                return getString(position < 4 ? R.string.im_clean_wx_title : R.string.im_clean_qq_title) + " " + getString(names[position % 4]);
            }
        });
        TabLayout tabs = findViewById(R.id.im_tabs);
        // Scrollable mode lets all eight tabs keep their natural width.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(pager);
    }
}
