/*
 * Base class for fragments. The view is inflated and bound once and is reused whenever the
 * fragment's view is created again. init runs only on the first onViewCreated.
 */
package com.drabevik.beyondwifi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类：布局、ButterKnife 绑定与初始化
 */
public abstract class BaseFragment extends Fragment {
    private View rootView;
    private boolean initialised;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view, so inflation and ButterKnife binding happen only
        // once per instance.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 视图只创建一次，init() 也只执行一次
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (!initialised) {
            initialised = true;
            init();
        }
    }
}
