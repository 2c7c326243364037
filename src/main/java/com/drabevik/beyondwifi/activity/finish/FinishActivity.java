/*
 * Shows the result screen that follows one of the app's functions. The caller passes a function
 * name in the intent, and initView builds a list whose header text depends on that name and whose
 * footer holds an ad area. updateContent matches the name against the SCENE constants and fills
 * the title and subtitle, some from stored cleaning results and some from random figures. After
 * the list is set up, a full-screen ad is requested, and once it closes or fails to show, an
 * interstitial is requested. Back presses post an EventBus message before closing, and onDestroy
 * releases ads through AdManager.
 */
package com.drabevik.beyondwifi.activity.finish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.widgets.recycleview.LRecyclerView;
import com.drabevik.beyondwifi.widgets.recycleview.decoration.LinearItemDecoration;

import lib.ads.config.AdConfig;
import lib.ads.core.AdManager;
import shared.ads.interstitial.InterstitialAdListener;
import lib.app.base.StringDecoder;
import lib.app.base.adapter.FinishAdapter;
import shared.app.core.util.CleanTimeStore;
import lib.app.base.util.clean.store.CleanResultStore;
import shared.app.core.util.ActivityCompatHelper;
import shared.app.core.util.event.EventMessage;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 完成页面
 */
public class FinishActivity extends BaseActivity {
    /**
     * Intent extra key that carries the function name; both start methods and
     * FinishAnimationActivity write it, and initView reads it.
     */
    public final static String EXTRA_KEY = StringDecoder.decode("");

    /**
     * Function names that updateContent compares with the extra; only an exact equals match
     * selects a branch, and the first matching branch wins.
     */
    public final static String SCENE_A = StringDecoder.decode("");
    public final static String SCENE_B = StringDecoder.decode("");
    public final static String SCENE_C = StringDecoder.decode("");
    public final static String SCENE_D = StringDecoder.decode("");
    public final static String SCENE_E = StringDecoder.decode("");
    public final static String SCENE_F = StringDecoder.decode("");
    public final static String SCENE_G = StringDecoder.decode("");
    public final static String SCENE_H = StringDecoder.decode("");
    public final static String SCENE_I = StringDecoder.decode("");
    public final static String SCENE_J = StringDecoder.decode("");
    public final static String SCENE_K = StringDecoder.decode("");

    /**
     * Assigned by FinishActivity_ViewBinding, not in this class.
     */
    @BindView(R.id.recycler_view)
    public LRecyclerView mRecyclerView;
    /**
     * Header text views; they are null until initView finds them in the inflated header, so
     * updateContent must not run before that.
     */
    public TextView titleView, subtitleView;
    /**
     * Holds the battery figure drawn in the SCENE_A branch; for every other scene it stays 0.
     */
    public int randomValue;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context, such as the
     * application context.
     */
    public static void start(Context context, String functionName) {
        Intent intent = new Intent(context, FinishActivity.class);
        intent.putExtra(EXTRA_KEY, functionName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same launch as start, then finishes the calling activity so it does not stay beneath the
     * result screen.
     */
    public static void startAndFinish(Activity activity, String functionName) {
        Intent intent = new Intent(activity, FinishActivity.class);
        intent.putExtra(EXTRA_KEY, functionName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle("");
        // Null when the extra is missing; updateContent then leaves the header as inflated, while
        // the adapter and ad calls still receive the null.
        String functionName = getIntent().getStringExtra(EXTRA_KEY);

        //Header
        View headerView = LayoutInflater.from(this).inflate(R.layout.function_header_expand_info, null);
        // Both lookups must come before updateContent, which writes to these fields.
        titleView = headerView.findViewById(R.id.status_title);
        subtitleView = headerView.findViewById(R.id.status_subtitle);

        //广告模块
        View footerView = LayoutInflater.from(this).inflate(R.layout.function_footer_layout, null);
        setupHeader(functionName, footerView.findViewById(R.id.adLayout));

        // Runs only after titleView and subtitleView are assigned above; calling it earlier would
        // fail on null views.
        updateContent(functionName);
        // One column laid out vertically, so the items stack as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(this, 1));
        mRecyclerView.setAdapter(new FinishAdapter(this, functionName));
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.addFooterView(footerView);

        ActivityCompatHelper.init(this);

        //展示广告
        showAdThenFinish(functionName);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish;
    }

    @Override
    public void onNavigateBack() {
        // Sends the toolbar's back action through onBackPressed, so the EventBus message is posted
        // on that path as well.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Posts event code 1011 with the pair (1, 1) on the default bus before the normal back
        // handling closes the screen.
        EventBus.getDefault().post(new EventMessage<>(1011, new Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // AdManager.destroy is a static call, so it runs after the activity's own teardown
        // regardless of which ads were shown.
        super.onDestroy();

        //Destroy Ad
        AdManager.destroy();
    }

    /**
     * Yields a value from min to max, with max required to be positive for nextInt. For (15, 30):
     * nextInt gives 0–29, % 16 gives 0–15, and + 15 gives 15–30. A draw of 20 becomes 20 % 16 = 4,
     * then 19.
     */
    public final int randomInRange(int min, int max) {
        return ( new Random().nextInt(max) % (max - min + 1) + min);
    }

    public final void updateContent(String functionName) {
        // Null or empty names return at once, so the header keeps its layout text.
        if (TextUtils.isEmpty(functionName)) return;
        if (functionName.equals(SCENE_E)) {
            titleView.setText(StringDecoder.decode(""));
            subtitleView.setText(StringDecoder.decode(""));
        } else if (functionName.equals(SCENE_F) || functionName.equals(SCENE_H)) {
            titleView.setText(StringDecoder.decode(""));
            subtitleView.setText(StringDecoder.decode(""));
        } else if (functionName.equals(SCENE_G)) {
            // Only the title changes here, and the AdConfig flag decides which text it gets; the
            // subtitle keeps its layout text.
            if (AdConfig.isEnabled(StringDecoder.decode("")))
                titleView.setText(StringDecoder.decode(""));
            else
                titleView.setText(StringDecoder.decode(""));
        } else if (functionName.equals(SCENE_I)) {
            // Random figure from 10 to 29; a draw of 7 shows 17, placed between two decoded
            // strings.
            int finalReduce = (new Random().nextInt(20) + 10);
            titleView.setText(StringDecoder.decode("")+finalReduce+StringDecoder.decode(""));
            subtitleView.setText(getString(R.string.finish_cool_subtitle));
        } else if (functionName.equals(SCENE_J)) {
            titleView.setText(getString(R.string.finish_cool_title));
            subtitleView.setText(getString(R.string.finish_cool_subtitle));
        } else if (functionName.equals(SCENE_D)) {
            // The stored value is cast to String, so it must have been saved as one; it fills the
            // finish_wifi_size format.
            String data = ((String) CleanTimeStore.get(this, StringDecoder.decode(""), StringDecoder.decode("")));
            String sizeShown = String.format(getString(R.string.finish_wifi_size), data);
            titleView.setText(getString(R.string.finish_wifi_title));
            subtitleView.setText(sizeShown);
        } else if (functionName.equals(SCENE_C)) {
            // Uses the stored cleaned byte count when there is one, turned into a short size
            // string by formatShortFileSize. Otherwise it shows the generic title. The subtitle is
            // the same in both cases.
            if (CleanResultStore.hasResult(this)) {
                long cleanedSize = CleanResultStore.getCleanedSize(this);
                String reduceSize = Formatter.formatShortFileSize(this, cleanedSize);
                String reduceDegree = getString(R.string.finish_clean_size, reduceSize);
                titleView.setText(reduceDegree);
            } else {
                titleView.setText(getString(R.string.finish_clean_title));
            }
            subtitleView.setText(getString(R.string.finish_clean_subtitle));
        } else if (functionName.equals(SCENE_B)) {
            titleView.setText(getString(R.string.finish_memory_title));
            subtitleView.setText(getString(R.string.finish_memory_subtitle));
        } else if (functionName.equals(SCENE_A)) {
            // Stores the 15–30 figure in randomValue before inserting it into the battery title.
            randomValue = randomInRange(15, 30);
            titleView.setText(getString(R.string.finish_battery_title, randomValue) + StringDecoder.decode(""));
            subtitleView.setText(getString(R.string.finish_memory_subtitle));
        } else if (functionName.equals(SCENE_K)) {
            titleView.setText(StringDecoder.decode(""));
            subtitleView.setText(StringDecoder.decode(""));
        }
    }

    public final void setupHeader(String functionName, RelativeLayout adLayout) {

    }

    /**
     * Both callbacks go through onAdFinished, so the interstitial is requested whether the
     * full-screen ad closes or fails to show. Neither path finishes the activity.
     */
    public final void showAdThenFinish(String functionName) {
        AdManager.showFullScreenAd(this, StringDecoder.decode(""), new InterstitialAdListener() {
            @Override
            public void onInterstitialAdClosed() {
                onAdFinished(FinishActivity.this);
            }

            @Override
            public void onInterstitialAdShowFailed(String string) {
                onAdFinished(FinishActivity.this);
            }
        }, functionName);
    }

    /**
     * Static bridge used by the anonymous listeners to reach showInterstitialAd on this instance.
     */
    public static void onAdFinished(FinishActivity finishActivity) {
        finishActivity.showInterstitialAd();
    }

    public final void showInterstitialAd() {
        // Both callbacks are empty, so nothing follows once the interstitial closes or fails.
        AdManager.showInterstitialAd(this, StringDecoder.decode(""), new InterstitialAdListener() {
            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowFailed(String string) {

            }
        });
    }

}
