/*
 * Full-screen, title-less page that loads one 270x480 native ad into a container and shows the
 * container and close button once the ad loads. A failed load finishes the activity, as does the
 * close button; the ready, click and close callbacks do nothing.
 */
package com.drabevik.beyondwifi.activity.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.drabevik.beyondwifi.R;

import static shared.app.core.StringCrypt.encrypt;
import lib.ads.view.AdSize;
import lib.ads.view.NativeAd;
import lib.ads.view.NativeAdListener;

public class VerticalNativeActivity extends Activity {

    public RelativeLayout container;
    public AppCompatImageView closeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_ad_vertical_native);

        container = findViewById(R.id.container);

        closeButton = findViewById(R.id.closeButton);
        // Tints the close icon with a fixed grey colour resource.
        closeButton.setColorFilter(ContextCompat.getColor(this, R.color.tools_color_8a8a8a));

        closeButton.setOnClickListener(this::onCloseClicked);

        NativeAd nativeAd = new NativeAd();
        nativeAd.load(this, encrypt(""), AdSize.NATIVE_270x480, container, new NativeAdListener() {
            @Override
            public void onAdLoad() {
                // The container and the close button are made visible only in this callback, once
                // the ad has loaded.
                container.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdFailed(String msg) {
                // On failure the page finishes, so the user is never left on an empty ad page.
                finish();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {

            }
        }, encrypt(""));
    }

    private void onCloseClicked(View view) {
        finish();
    }
}
