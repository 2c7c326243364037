/*
 * Cleaning page for QQCleanHelper, built on IMCleanFragment: it supplies the page title, the
 * cleaner and click tracking, and puts an optional interstitial ad in front of both clean paths.
 * cleanWithAd ends in doClean(text) and cleanWithOptionalAd ends in doCleanAll. Each first asks
 * AdCheckUtils whether an ad is due. If one is, prepareClean and the clean step run only from the
 * ad listener, so cleaning waits until the ad closes or fails to show.
 */
package com.drabevik.beyondwifi.fragment;

import androidx.annotation.NonNull;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.IMCleanFragment;
import com.drabevik.beyondwifi.bi.track.page.PageClickType;
import com.drabevik.beyondwifi.bi.track.page.PageTrackUtils;

import shared.app.core.StringCrypt;
import app.wifi.core.helper.QQCleanHelper;
import app.wifi.core.util.ad.check.AdCheckUtils;
import shared.ads.interstitial.InterstitialAdHelper;
import shared.ads.interstitial.InterstitialAdListener;

/**
 * QQ 清理页面
 */
public class QQCleanFragment extends IMCleanFragment {

    /**
     * Hands the page key and type straight to IMCleanFragment; nothing else is set here.
     */
    public QQCleanFragment(String pageKey, int type) {
        super(pageKey, type);
    }

    /**
     * AppClick
     */
    @Override
    public void trackAppClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
    }

    @Override
    public void cleanWithAd(String text) {
        // A closed ad and a failed show both lead to the same prepareClean-then-doClean sequence,
        // so a broken ad never blocks cleaning; the ad is marked shown as soon as show returns,
        // not when it closes.
        if (AdCheckUtils.shouldShowQQCleanAd(requireContext())) {
            InterstitialAdHelper.show(requireActivity(), StringCrypt.decrypt(""), new InterstitialAdListener() {
                @Override
                public void onInterstitialAdClosed() {
                    prepareClean();
                    doClean(text);
                }

                @Override
                public void onInterstitialAdShowFailed(String errorMsg) {
                    prepareClean();
                    doClean(text);
                }
            }, StringCrypt.decrypt(""));
            AdCheckUtils.markQQCleanAdShown(requireContext());
        } else {
            // No ad is due, so the clean runs at once, in the same prepareClean-before-doClean
            // order as the callbacks.
            prepareClean();
            doClean(text);
        }
    }

    /**
     * AppClick
     */
    @Override
    public void trackAppButtonClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
    }

    /**
     * 标题文字
     *
     */
    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.im_clean_qq_title);
    }

    /**
     * 初始化 helperClass
     *
     */
    @Override
    public void initCleaner() {
        // Points the inherited cleanHelper at the QQCleanHelper instance; that helper is what this
        // page cleans with.
        cleanHelper = QQCleanHelper.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the interstitial helper after the base teardown; the call is static, not tied
        // to this fragment instance.
        InterstitialAdHelper.destroy();
    }

    @Override
    public void cleanWithOptionalAd() {
        // Same ad gate, marking and ordering as cleanWithAd, but every path ends in doCleanAll
        // instead of doClean(text).
        if (AdCheckUtils.shouldShowQQCleanAd(requireContext())) {
            InterstitialAdHelper.show(requireActivity(), StringCrypt.decrypt(""), new InterstitialAdListener() {
                @Override
                public void onInterstitialAdClosed() {
                    prepareClean();
                    doCleanAll();
                }

                @Override
                public void onInterstitialAdShowFailed(String errorMsg) {
                    prepareClean();
                    doCleanAll();
                }
            }, StringCrypt.decrypt(""));
            AdCheckUtils.markQQCleanAdShown(requireContext());
        } else {
            prepareClean();
            doCleanAll();
        }
    }
}
