/*
 * Shows one web page in a WebView. The toolbar title and the address come from intent extras set
 * by start.
 */
package com.drabevik.beyondwifi.activity.other;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;

/**
 * 网页：标题与地址由启动方给出
 */
public class WebViewActivity extends BaseActivity {

    /**
     * initView reads both extras back under the keys "url" and "title". NEW_TASK allows a
     * non-Activity context.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
