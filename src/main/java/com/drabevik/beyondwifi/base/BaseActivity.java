/*
 * Base class for pages. onCreate sets the layout from getLayoutId, binds the ButterKnife fields,
 * then calls initView. The toolbar and loading helpers expect the layout to contain their ids, and
 * only setToolbarTitle tolerates a missing view.
 */
package com.drabevik.beyondwifi.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.drabevik.beyondwifi.R;

/**
 * 页面基类：布局、ButterKnife 绑定与标题栏
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the content, so binding must follow setContentView. initView
        // runs last so bound fields are already set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Back goes through onNavigateBack, so a subclass can override it instead of finishing.
        toolbar.setNavigationOnClickListener(v -> onNavigateBack());
    }

    public void setToolbarTitle(String title) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) titleView.setText(title);
    }

    public void setToolbarRightText(String text) {
        TextView rightView = findViewById(R.id.toolbar_right);
        rightView.setText(text);
        rightView.setVisibility(View.VISIBLE);
        // onSubmitClick is empty here; a subclass overrides it to react to the right-hand text.
        rightView.setOnClickListener(v -> onSubmitClick());
    }

    public void onSubmitClick() {
    }

    public void onNavigateBack() {
        finish();
    }

    public void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
    }
}
