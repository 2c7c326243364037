/*
 * Binds MainActivity's fields to views in its layout and forwards taps on the permission badge to
 * MainActivity.onClick. ButterKnife.bind in onCreate uses it, so the fields are set before
 * initViews reads them. Each lookup is a required one, which fails at bind time when the view is
 * missing or has the wrong type. navigationView and drawerHelper are not bound here; the activity
 * assigns them itself.
 */
package com.drabevik.beyondwifi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.widgets.viewpager.NoAnimationViewPager;
import com.google.android.material.tabs.TabLayout;

import shared.app.core.StringCrypt;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, StringCrypt.decode(""), NoAnimationViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringCrypt.decode(""), TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, StringCrypt.decode(""), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringCrypt.decode(""), Toolbar.class);
    View view;
    // The badge is looked up as a plain View first so the same reference can be cast into the
    // field and given the click listener below.
    view = Utils.findRequiredView(source, R.id.permission_lottie, StringCrypt.decode(""));
    target.permissionLottie = Utils.castView(view, R.id.permission_lottie, StringCrypt.decode(""), LottieAnimationView.class);
    // ButterKnife's debouncing listener drops extra clicks that come right after one is handled,
    // so a quick double tap opens the permission screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
