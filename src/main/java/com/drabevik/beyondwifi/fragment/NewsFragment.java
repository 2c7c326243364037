/*
 * Uses a single WebView as the whole page and loads the URL that MetaDataReader returns for the
 * app's news_url manifest entry.
 */
package com.drabevik.beyondwifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import shared.app.core.util.meta.MetaDataReader;

/**
 * 资讯页：网页，地址来自 meta-data "news_url"
 */
public class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MetaDataReader.read(inflater.getContext(), "news_url"));
        return webView;
    }
}
