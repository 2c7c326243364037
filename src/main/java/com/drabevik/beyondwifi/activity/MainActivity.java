/*
 * Hosts the app's main screen: a toolbar with a side drawer, a bottom TabLayout bound to a
 * ViewPager of three or four fragments, and a Lottie badge that shows while required permissions
 * are missing. onCreate binds the views, registers for EventBus and runs initViews, which wires
 * the drawer, notification listener, ads, tabs and feature shortcuts, then starts the startup
 * chain. That chain runs the privacy dialog (when enabled and not yet accepted), then the
 * permission request, then a one-time security check. The parallel icon and title arrays filled in
 * setupTabs are indexed by tab position in both createTabView and the tab listener.
 */
package com.drabevik.beyondwifi.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.battery.BatteryAppListActivity;
import com.drabevik.beyondwifi.activity.clean.CleanActivity;
import com.drabevik.beyondwifi.activity.clean.MemoryCleanActivity;
import com.drabevik.beyondwifi.activity.cool.CPUCoolActivity;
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
import com.drabevik.beyondwifi.adapter.MainPagerAdapter;
import com.drabevik.beyondwifi.bi.track.page.PageClickType;
import com.drabevik.beyondwifi.bi.track.page.PageTrackUtils;
import com.drabevik.beyondwifi.fragment.HomeFragment;
import com.drabevik.beyondwifi.fragment.NewsFragment;
import com.drabevik.beyondwifi.fragment.PermissionFragment;
import com.drabevik.beyondwifi.fragment.ToolChestFragment;
import com.drabevik.beyondwifi.service.NotificationCleanListener;
import com.drabevik.beyondwifi.widgets.viewpager.NoAnimationViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mid.ability.extrap.utils.IAccessibilityService;
import com.squareup.component.common.core.publish.CoreAdSdk;
import app.wifi.core.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shared.ads.interstitial.InterstitialAdHelper;
import shared.ads.interstitial.InterstitialAdListener;
import shared.ads.store.ValueChecker;
import shared.app.core.StringCrypt;
import shared.app.core.drawer.DrawerHelper;
import shared.app.core.drawer.MenuItemType;
import shared.app.core.drawer.NavigationItemListener;
import shared.app.core.drawer.NavigationViewHelper;
import shared.app.core.util.ActivityCompatHelper;
import shared.app.core.util.CleanTimeStore;
import shared.app.core.util.MenuItemHelper;
import shared.app.core.util.NotificationHelper;
import shared.app.core.util.TimeUtils;
import shared.app.core.util.config.remote.FeatureSwitch;
import shared.app.core.util.event.EventMessage;
import shared.app.core.util.meta.MetaDataReader;
import shared.app.core.util.ui.view.ViewHelper;
import shared.config.remote.core.flags.FeatureFlags;
import shared.config.remote.core.flags.FeatureKey;
import shared.config.remote.core.tracking.TabTracker;
import shared.kit.dialog.core.DialogBuilder;
import shared.kit.dialog.core.DialogContent;
import shared.kit.dialog.core.content.link.DialogLink;
import shared.kit.dialog.core.style.ButtonColor;
import shared.kit.dialog.core.style.DialogButtonStyle;
import shared.kit.dialog.core.style.DialogStyle;
import shared.kit.permission.PermissionManager;
import shared.kit.permission.callback.PermissionCallback;
import shared.kit.permission.check.PermissionStatus;
import shared.kit.permission.request.PermissionRequest;
import shared.kit.permission.type.DialogType;
import shared.kit.permission.type.PermissionType;
import shared.permissions.checker.PermissionCompat;
import shared.shortcut.entry.manager.AdManager;

/**
 * Implements the drawer's item callback so that menu taps from the NavigationView arrive in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationItemListener {

    public NavigationView navigationView;
    public DrawerHelper drawerHelper;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.main_vp)
    public NoAnimationViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.permission_lottie)
    public LottieAnimationView permissionLottie;
    /**
     * Icon and title resource arrays indexed by tab position, filled by setupTabs; their length (3
     * or 4) always equals the number of fragments given to the adapter.
     */
    public int[] selectedIcons;
    public int[] unselectedIcons;
    public int[] tabTitleIds;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed first so it is not left open over whatever screen the menu handler
        // opens.
        closeDrawerIfOpen();
        // Looks up the MenuItemType whose id matches the tapped item and falls back to FEEDBACK
        // when none matches, so every tap reaches some handler; returning true marks the item as
        // handled.
        MenuItemHelper.find(MenuItemType.values(), item.getItemId(), MenuItemType.FEEDBACK).handle(this, item);
        return true;
    }

    /**
     * Only position 0 (home) gets the gradient title; every other tab clears the shader and uses
     * plain white.
     */
    public final void setTitleGradient(TextView textView, int position) {
        if (position == 0) {
            // The gradient width is estimated as text size times character count, so a 40px font
            // with 10 characters spans 0 to 400px; CLAMP keeps the end color past that point.
            float textWidth = textView.getPaint().getTextSize() * textView.getText().length();
            try {
                LinearGradient linearGradient = new LinearGradient(0f, 0f, textWidth, 0f,
                        Color.parseColor(StringCrypt.decode("")),
                        Color.parseColor(StringCrypt.decode("")),
                        Shader.TileMode.CLAMP);
                // If a color string fails to parse, parseColor throws before this line, and the
                // catch leaves the paint without a new shader so the text keeps its current color.
                textView.getPaint().setShader(linearGradient);
            } catch (RuntimeException e) {
                // 渐变色为空或无效时保持原色
            }
            textView.invalidate();
        } else {
            // 清除渐变效果
            textView.getPaint().setShader(null);
            // Removing the shader alone is not enough to restore a solid color, so the view is
            // redrawn and the text color is set explicitly.
            textView.invalidate();
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void initViews() {
        // Must run after ButterKnife.bind in onCreate, because toolbarTitle and toolbar are only
        // assigned by the binding.
        setTitleGradient(toolbarTitle, 0);
        //drawer init
        drawerHelper = new DrawerHelper(this, toolbar);
        drawerHelper.setup();
        navigationView = findViewById(R.id.nav);
        View headerView = navigationView.getHeaderView(0);
        TextView packageTextView = headerView.findViewById(R.id.app_version);
        packageTextView.setText(StringCrypt.decode(""));
        navigationView.setItemIconTintList(null);
        // The helper is constructed only for the work it does in its constructor; no reference to
        // it is kept.
        new NavigationViewHelper(this, navigationView);
        ActivityCompatHelper.init(this);
        InterstitialAdHelper.load(this, StringCrypt.decode(""));
        // Enables the notification listener service only when it is not already on, then refreshes
        // it in either case.
        if (!NotificationHelper.isListenerEnabled(this)) {
            NotificationHelper.enableListener(this, NotificationCleanListener.class);
        }
        NotificationHelper.refreshListener(this);
        // Tabs are built before the listener is attached, so the initial selection of tab 0 made
        // by setupWithViewPager fires no tracking event, and every tab already has the custom view
        // the listener reads.
        setupTabs();
        // 监听Tab的选中状态
        setupTabListener();
        // 隐私协议
        showPrivacyDialog();
        // showPrivacyDialog only shows or queues a dialog and returns at once, so the remaining
        // setup here runs before the user answers it.
        setupFunctionClicks();
        // 更新打开时间
        updateLaunchTimes();
        AdManager.init(this);
    }

    // 安全检查一次
    public final void launchSecurityCheckOnce() {
        // 读取启动次数，如果为-1则在隐私协议确定后启动安全检查
        int launchCount = (int) CleanTimeStore.get(this, StringCrypt.decode(""), -1);
        if (launchCount == -1) {
            SecurityCheckActivity.start(this);
            launchCount += 1;
            CleanTimeStore.put(this, StringCrypt.decode(""), launchCount);
        }
    }

    /**
     * First step of the startup chain: the dialog appears only when the PRIVACY_POLICY flag is on
     * and agreement has not been stored; otherwise the flow goes straight to the permission
     * request.
     */
    public final void showPrivacyDialog() {
        boolean isAgreePrivacyPolicy = ValueChecker.getBoolean(StringCrypt.decode(""));
        if (FeatureFlags.isEnabled(FeatureKey.PRIVACY_POLICY) && !isAgreePrivacyPolicy) {
            DialogBuilder builder = DialogBuilder.title(getString(R.string.app_name));
            DialogContent contentBuilder = DialogContent.create();
            contentBuilder.text(getString(R.string.dialog_content));
            // The two links inside the description text open the user agreement and the privacy
            // policy pages respectively.
            contentBuilder.linkText(getString(R.string.desc), new DialogLink(11, 18, this::openUserAgreement), new DialogLink(19, 25, this::openPrivacyPolicy));
            contentBuilder.highlightText(StringCrypt.decode(""), ButtonColor.GREEN);
            builder.content(contentBuilder);
            // The dialog cannot be dismissed by back or an outside tap, so the only ways forward
            // are the two buttons handled in handlePrivacyChoice.
            builder.cancelable(false);
            builder.style(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_BLUE);
            builder.positiveText(StringCrypt.decode(""));
            builder.negativeText(StringCrypt.decode(""));
            builder.onButtonClick(this::handlePrivacyChoice);
            builder.build().show(getSupportFragmentManager(), StringCrypt.decode(""));
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Runs on every launch and rewrites the timestamps at most once per day.
     */
    public final void updateLaunchTimes() {
        long lastCleanTime = (long) CleanTimeStore.get(this, StringCrypt.decode(""), 0L);
        // The rewrite happens when the first stored time is 0 (never written) or the second stored
        // time is not from today; within the same day nothing is written, so entries saved earlier
        // that day are kept.
        if (lastCleanTime == 0 || !TimeUtils.isToday((long) CleanTimeStore.get(this, StringCrypt.decode(""), 0L))) {
            CleanTimeStore.put(this, StringCrypt.decode(""), System.currentTimeMillis());
            CleanTimeStore.put(this, StringCrypt.decode(""), System.currentTimeMillis());
            CleanTimeStore.put(this, StringCrypt.decode(""), System.currentTimeMillis());
            CleanTimeStore.put(this, StringCrypt.decode(""), System.currentTimeMillis());
            CleanTimeStore.put(this, StringCrypt.decode(""), System.currentTimeMillis());
            CleanTimeStore.put(this, StringCrypt.decode(""), System.currentTimeMillis());
        }
    }

    /**
     * The position must be a valid index into the three parallel arrays; isActivation toggles the
     * small indicator image on the tab.
     */
    public View createTabView(int position, boolean selected, boolean isActivation) {
        // Inflated without a parent because TabLayout attaches the view itself when it is set as
        // the custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_main, null);
        ImageView icon = view.findViewById(R.id.navigation_icon);
        TextView title = view.findViewById(R.id.navigation_title);
        ImageView activationImg = view.findViewById(R.id.navigation_activation_img);

        // 设置图标和标题
        icon.setImageResource(selected ? selectedIcons[position] : unselectedIcons[position]);
        title.setText(getString(tabTitleIds[position]));
        title.setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.tab_item_normal));

        // 设置激活状态可见性
        activationImg.setVisibility(isActivation ? View.VISIBLE : View.GONE);
        return view;
    }

    public final void setupFunctionClicks() {
        // Routes each shortcut function delivered by AdManager to the activity that performs it; a
        // function with no matching case does nothing.
        AdManager.setFunctionClickListener(this, (function -> {
            switch (function) {
                case GARBAGE_CLEAN:
                    CleanActivity.start(this);
                    break;
                case VIRUS_KILL:
                    VirusScanningActivity.start(this);
                    break;
                case POWER_SAVING:
                    BatteryAppListActivity.launch(this);
                    break;
                case NOTIFICATION_CLEANING:
                    NotificationActivity.start(this);
                    break;
                case WIFI_ACCELERATION:
                    WifiSpeedScannerActivity.start(this);
                    break;
                case CPU_COOLING:
                    CPUCoolActivity.start(this);
                    break;
                case MEMORY_ACCELERATION:
                    MemoryCleanActivity.start(this);
                    break;
                case WECHAT_CLEAN:
                    WXScanActivity.start(this);
                    break;
                case VIDEO_CLEAN:
                    // Chooses one of three video screens from the reported app type; any value
                    // other than 1, 2 or 3 opens nothing.
                    switch (NetworkUtils.getVideoAppType(this)) {
                        case 1:
                            TikTokActivity.start(this);
                            break;
                        case 2:
                            WaterMelonVideoActivity.start(this);
                            break;
                        case 3:
                            KSActivity.start(this);
                            break;
                    }
                    break;
            }
            return null;
        }));
    }

    public final void setupTabs() {
        final MainPagerAdapter pagerAdapter;
        // With the NEWS flag on there are four tabs (home, tools, news, me), otherwise three with
        // no news tab, so position 2 means "news" in one layout and "me" in the other.
        if (FeatureFlags.isEnabled(FeatureKey.NEWS)) {
            tabTitleIds = new int[]{R.string.tab_title_home, R.string.tab_title_tool, R.string.tab_title_feature, R.string.tab_title_me};
            unselectedIcons = new int[]{R.drawable.ic_tab_home_unselected, R.drawable.ic_tab_toolbox_unselected, R.drawable.ic_tab_news_unselected, R.drawable.ic_tab_permission_unselected};
            selectedIcons = new int[]{R.drawable.ic_tab_home_selected, R.drawable.ic_tab_toolbox_selected, R.drawable.ic_tab_news_selected, R.drawable.ic_tab_permission_selected};

            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new HomeFragment());
            fragmentList.add(new ToolChestFragment());
            fragmentList.add(new NewsFragment());
            fragmentList.add(new PermissionFragment());
            // Fragment order here sets each page's position and must match the order of the title
            // and icon arrays.
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);

        } else {
            tabTitleIds = new int[]{
                    R.string.tab_title_home,
                    R.string.tab_title_tool,
                    R.string.tab_title_me};
            unselectedIcons = new int[]{
                    R.drawable.ic_tab_home_unselected,
                    R.drawable.ic_tab_toolbox_unselected,
                    R.drawable.ic_tab_permission_unselected};
            selectedIcons = new int[]{
                    R.drawable.ic_tab_home_selected,
                    R.drawable.ic_tab_toolbox_selected,
                    R.drawable.ic_tab_permission_selected};

            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new HomeFragment());
            fragmentList.add(new ToolChestFragment());
            fragmentList.add(new PermissionFragment());

            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        }

        // 设置 ViewPager 的适配器
        mViewPager.setAdapter(pagerAdapter);

        // 设置 TabLayout 和 ViewPager 的联动
        mTabLayout.setupWithViewPager(mViewPager);

        // 为每个 Tab 设置自定义视图
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // 设置自定义视图，初始选中第一个Tab
                tab.setCustomView(createTabView(i, i == 0, false));  // 清除提示（默认设置为不激活）
            }
        }
        mViewPager.setOffscreenPageLimit(-1);
    }

    // 设置 TabLayout 的监听器，处理选中和未选中状态的逻辑
    public final void setupTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection, including switches made in code such as the back-key jump to
                // home, reports its position to the tab tracker.
                new TabTracker().track(MainActivity.this, tab.getPosition(), StringCrypt.decode(""));
                int position = tab.getPosition();

                // 更新选中 Tab 图标和标题
                ImageView icon = tab.getCustomView().findViewById(R.id.navigation_icon);
                icon.setImageResource(selectedIcons[position]);
                TextView title = tab.getCustomView().findViewById(R.id.navigation_title);
                title.setTextColor(getResources().getColor(R.color.white));
                // Applies the gradient title for home and plain white for every other tab before
                // the title text is replaced below.
                setTitleGradient(toolbarTitle, position);
                // 处理清除提示红点的逻辑（例如，隐藏红点）
                switch (position) {
                    case 0:
                        MainActivity.this.toolbarTitle.setText(getString(R.string.app_name));
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringCrypt.decode(""));
                        break;
                    case 1:
                        MainActivity.this.toolbarTitle.setText(getString(R.string.toolbox_toolbox_text));
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringCrypt.decode(""));
                        ImageView messageDot = tab.getCustomView().findViewById(R.id.navigation_activation_img);
                        // Opening the tools tab hides its indicator and stores the current time
                        // for it.
                        messageDot.setVisibility(View.GONE); // 清除展示点
                        CleanTimeStore.put(MainActivity.this, StringCrypt.decode(""), System.currentTimeMillis());
                        break;
                    case 2:
                    case 3:
                        // Positions 2 and 3 share a branch because their titles come straight from
                        // tabTitleIds, which is right in both the three-tab and four-tab layouts.
                        MainActivity.this.toolbarTitle.setText(getString(tabTitleIds[position]));
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringCrypt.decode(""));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 恢复未选中的 Tab 图标和标题样式
                int position = tab.getPosition();
                ImageView icon = tab.getCustomView().findViewById(R.id.navigation_icon);
                // Restores the unselected look, the counterpart of onTabSelected, so exactly one
                // tab shows the selected style at a time.
                icon.setImageResource(unselectedIcons[position]);
                TextView title = tab.getCustomView().findViewById(R.id.navigation_title);
                title.setTextColor(getResources().getColor(R.color.tab_item_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 如果需要处理重复选中，可以在这里添加逻辑
            }
        });
    }

    /**
     * Reached through the generated binding, which registers this method as the click listener of
     * the permission badge.
     */
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.permission_lottie) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypt.decode(""));
            // Opening the permission screen is the way to clear the badge; it is re-evaluated in
            // onStart on return.
            PermissionActivity.start(this);
        }
    }

    /**
     * Second step of the startup chain: both the granted and the denied callbacks continue to the
     * security check, so the flow moves on whatever the user decides.
     */
    public final void showPermissionDialog() {
        boolean privacyPolicyEnabled = FeatureFlags.isEnabled(FeatureKey.PRIVACY_POLICY);
        PermissionRequest request = PermissionManager.with(this);
        // The request shows its main dialog only when the privacy-policy feature is enabled;
        // otherwise it requests without that dialog.
        request.dialogType(privacyPolicyEnabled ? DialogType.MAIN_DIALOG : DialogType.NONE);
        request.lackPermissionActivity(CustomLackPermissionActivity.class);
        request.permissions(StringCrypt.decode(""),
                StringCrypt.decode(""),
                StringCrypt.decode(""),
                StringCrypt.decode(""),
                StringCrypt.decode(""));
        request.repeatRequest(false);
        request.showTip(false);
        request.onGranted(new PermissionCallback() {
            @Override
            public void onResult(List<String> permissions) {
                // Only a grant updates the ad SDK's privacy-agreement state before continuing.
                CoreAdSdk.updateAgreePrivacyState();
                checkSecurityFlow();
            }
        });
        request.onDenied(new PermissionCallback() {
            @Override
            public void onResult(List<String> permissions) {
                checkSecurityFlow();
            }
        });
        request.request();
    }

    /**
     * Picks one of two URLs from a manifest metadata value and opens it in the in-app web view.
     */
    private void openUserAgreement(View view) {
        String url = MetaDataReader.read(this, StringCrypt.decode("")).equals(StringCrypt.decode(""))
                ? StringCrypt.decode("")
                : StringCrypt.decode("");
        WebViewActivity.start(this, url, StringCrypt.decode(""));
    }

    /**
     * Uses the same metadata comparison as openUserAgreement to choose between two policy URLs.
     */
    private void openPrivacyPolicy(View view) {
        String url = MetaDataReader.read(this, StringCrypt.decode("")).equals(StringCrypt.decode(""))
                ? StringCrypt.decode("")
                : StringCrypt.decode("");
        WebViewActivity.start(this, url, StringCrypt.decode(""));
    }

    /**
     * Accepting stores the agreement, so showPrivacyDialog skips the dialog on later launches, and
     * continues to permissions; declining closes the activity, and the question is asked again
     * next launch.
     */
    private void handlePrivacyChoice(DialogButtonStyle choice) {
        switch (choice) {
            case POSITIVE:
                ValueChecker.putBoolean(StringCrypt.decode(""), true);
                showPermissionDialog();//隐私确认完成后获取权限
                break;
            case NEGATIVE:
                finish();
                break;
        }
    }

    // 权限回显
    public final void updatePermissionLottie() {
        // The badge is visible while any required permission is missing and hidden once all are
        // granted.
        boolean isAllGranted = isAllPermissionGranted();
        ViewHelper.setVisibility(permissionLottie, isAllGranted ? View.GONE : View.VISIBLE);
    }

    public final boolean isAllPermissionGranted() {
        boolean accessibilityServiceEnabled = PermissionStatus.isAccessibilityServiceEnabled(this, IAccessibilityService.class);
        boolean floatPermissionEnabled = PermissionStatus.isFloatPermissionEnabled(this);
        boolean overlayPermissionGranted = PermissionCompat.isGranted(this, PermissionType.DRAW_OVERLAY);
        boolean batteryOptimizationExempted = PermissionStatus.isBatteryOptimizationExempted(this);
        boolean usageStatsPermissionGranted = PermissionStatus.isUsageStatsPermissionGranted(this);
        boolean manageExternalStoragePermissionGranted;
        // Below API 23 the storage check counts as granted, so it never keeps the badge visible on
        // those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manageExternalStoragePermissionGranted = PermissionStatus.isManageExternalStoragePermissionGranted(this);
        } else {
            manageExternalStoragePermissionGranted = true;
        }
        boolean notificationPermissionGranted = PermissionStatus.isNotificationPermissionGranted(this);

        // When FeatureSwitch is off, the floating-window permission is left out; otherwise all
        // seven checks must pass.
        if (!FeatureSwitch.isEnabled()) {
            return accessibilityServiceEnabled && overlayPermissionGranted && manageExternalStoragePermissionGranted && batteryOptimizationExempted && usageStatsPermissionGranted && notificationPermissionGranted;
        }
        return accessibilityServiceEnabled && overlayPermissionGranted && manageExternalStoragePermissionGranted && batteryOptimizationExempted && usageStatsPermissionGranted && notificationPermissionGranted && floatPermissionEnabled;
    }

    /**
     * Returns whether a drawer was actually closed; onNavigationItemSelected ignores the result.
     */
    public final boolean closeDrawerIfOpen() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    /**
     * Last step of the startup chain, reached from both permission callbacks.
     */
    public final void checkSecurityFlow() {
        launchSecurityCheckOnce();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        event.getType();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerHelper is created in initViews during onCreate, so it exists before any
        // configuration change or onPostCreate.
        drawerHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity, and
        // releases the interstitial loaded in initViews.
        EventBus.getDefault().unregister(this);
        InterstitialAdHelper.release();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running in onStart re-checks the permissions every time the user returns, for example
        // from a system settings screen.
        updatePermissionLottie();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) { //回退
        // On any tab other than home, back jumps to the home tab instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);//跳转到首页
            // The superclass is not called for this press, so the default back handling that leads
            // to onBackPressed and the exit interstitial does not run.
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle after the activity's state has been restored, which is why it
        // runs in onPostCreate and not onCreate.
        drawerHelper.syncState();
    }

    @Override
    public void onBackPressed() {
        // Back on the home tab shows an interstitial and finishes only when it closes or fails to
        // show; super is never called, so an ad that fails without either callback leaves the
        // activity open.
        InterstitialAdHelper.show(this, StringCrypt.decode(""), new InterstitialAdListener() {
            @Override
            public void onInterstitialAdClosed() {
                finish();
            }

            @Override
            public void onInterstitialAdShowFailed(String error) {
                finish();
            }
        }, StringCrypt.decode(""));
    }
}
