/*
 * Home screen that inflates fragment_home and makes its home_clean view open CleanActivity.
 */
package com.drabevik.beyondwifi.fragment;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.clean.CleanActivity;
import com.drabevik.beyondwifi.base.BaseFragment;

/**
 * 首页：一键清理入口
 */
public class HomeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        // requireView throws until the view exists, so init must only run after the layout has
        // been inflated.
        requireView().findViewById(R.id.home_clean).setOnClickListener(v -> CleanActivity.start(requireContext()));
    }
}
