/*
 * Splash screen that gates startup on a stored consent flag and then starts the SDK and an
 * optional splash ad before opening MainActivity. onCreate reads a boolean extra, and when it is
 * set the activity closes at once. Otherwise start shows a non-cancelable consent dialog or goes
 * straight to initSdk. A positive dialog choice stores the flag, re-initialises configuration and
 * the application delegate, then joins the same initSdk path. SDK failure, a disabled splash
 * position, a failed ad or a closed ad all end in goToMain, which initialises Bugly, opens
 * MainActivity and finishes this screen.
 */
package com.drabevik.beyondwifi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drabevik.beyondwifi.activity.other.WebViewActivity;
import com.drabevik.beyondwifi.base.MainApplication;
import com.drabevik.beyondwifi.R;
import com.squareup.component.common.core.model.error.SdkError;
import com.squareup.component.common.core.publish.CoreConstant;
import com.squareup.component.common.core.publish.InitScenes;
import com.squareup.component.common.core.publish.SdkInitListener;
import com.tencent.bugly.Bugly;

import lib.core.setup.config.ConfigHelper;
import static shared.app.core.StringCrypt.encrypt;
import shared.app.core.util.meta.MetaDataReader;
import shared.kit.dialog.core.DialogBuilder;
import shared.kit.dialog.core.DialogContent;
import shared.kit.dialog.core.content.link.DialogLink;
import shared.kit.dialog.core.style.ButtonColor;
import shared.kit.dialog.core.style.DialogButtonStyle;
import shared.kit.dialog.core.style.DialogStyle;
import lib.ads.view.SplashAd;
import lib.ads.view.SplashAdListener;
import shared.ads.store.ValueChecker;
import lib.strategy.ad.config.toggle.AdPosition;
import lib.strategy.ad.config.toggle.AdSwitch;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Filled from the launch intent in onCreate and read only by start; when true the activity
     * finishes without the consent dialog or any SDK work.
     */
    public boolean exitOnCreate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Must be read before start() runs, because start branches on it; a missing extra gives
        // false.
        exitOnCreate = getIntent().getBooleanExtra(encrypt(""), false);
        //获取渐变字体
        applyGradientText();

        // Runs after setContentView, so views looked up later in the flow, such as the ad
        // container, already exist.
        start();
    }

    @Override
    public void onStart() {
        // 兼容5.0以上的版本（沉浸式状态栏）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Light status bar icons need API 23, while a transparent status bar colour needs only
            // 21, so on API 21–22 only the transparency is applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 设置成全屏显示，状态栏使用深色图标
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 全屏显示
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // 状态栏设置成透明（标准设置）
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onStart();
    }

    /**
     * Approximates the text width as text size times character count, e.g. 20px size and 5
     * characters gives a gradient from x=0 to x=100; CLAMP repeats the end colours past that span.
     */
    public final void applyGradientText() {
        TextView appText = findViewById(R.id.app_name);
        try {
            // Color.parseColor throws IllegalArgumentException, a RuntimeException, for a string
            // it cannot parse; the catch then leaves the paint without a shader, so the text keeps
            // its normal colour.
            LinearGradient linearGradient = new LinearGradient(0, 0, appText.getPaint().getTextSize() * appText.getText().length(), 0, Color.parseColor(encrypt("")), Color.parseColor(encrypt("")), Shader.TileMode.CLAMP);
            appText.getPaint().setShader(linearGradient);
        } catch (RuntimeException e) {
            // 渐变色为空或无效时保持原色
        }
        // Runs whether or not the shader was set, forcing a redraw with the current paint.
        appText.invalidate();
    }

    /**
     * POSITIVE stores the flag first, so later launches skip the dialog in start, then re-runs
     * configuration and app init before initSdk; NEGATIVE only finishes; any other style does
     * nothing.
     */
    private void onDialogChoice(DialogButtonStyle style) {
        switch (style) {
            case POSITIVE:
                ValueChecker.putBoolean(encrypt(""), true);
                ConfigHelper.init();
                MainApplication.COMPANION.getDelegate().restartInit();
                initSdk();
                break;
            case NEGATIVE:
                finish();
                break;
        }
    }

    public final void start() {
        Log.e(CoreConstant.TAG, encrypt(""));
        if (exitOnCreate) {
            finish();
        } else {
            // Only the presence of the stored key is tested here, not its value.
            boolean isAgree = ValueChecker.has(encrypt(""));
            if (!isAgree) {
                // 如果还没有确认用户协议 show 确认协议提示界面
                showPrivacyDialog();
            } else {
                initSdk();
            }
        }
    }

    public final void showPrivacyDialog() {
        DialogBuilder dialog = DialogBuilder.title(getString(R.string.app_name));
        DialogContent options = DialogContent.create();
        options.text(getString(R.string.app_desc));
        // Spans cover characters 11–18 and 19–25 of the user_agreement string, so changing that
        // resource text means these offsets must move with it.
        options.linkText(getString(R.string.user_agreement),
                new DialogLink(11, 18, this::showUserAgreement),
                new DialogLink(19, 25, this::showPrivacyPolicy));
        options.highlightText(encrypt(""), ButtonColor.GREEN);
        dialog.content(options);
        // With cancel disabled, the user can leave the dialog only through a button, which routes
        // to onDialogChoice.
        dialog.cancelable(false);
        dialog.style(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_BLUE);
        dialog.positiveText(encrypt(""));
        dialog.negativeText(encrypt(""));
        dialog.onButtonClick(this::onDialogChoice);
        dialog.build().show(getSupportFragmentManager(), encrypt(""));
    }

    public final void showSplashAd() {
        Log.e(CoreConstant.TAG, encrypt(""));

        // When the stored value is absent, the five-argument ConfigHelper.init runs before the ad
        // is requested.
        if (!ValueChecker.has(encrypt(""))) {
            ConfigHelper.init(
                    encrypt(""),
                    encrypt(""),
                    encrypt(""),
                    encrypt(""),
                    encrypt("")
            );
        }
        FrameLayout splashContainer = findViewById(R.id.adSplashContainer);
        SplashAd splashAd = new SplashAd();
        // Both the failure callback and the close callback lead to goToMain, so the app moves on
        // whatever the ad does.
        splashAd.load(this, encrypt(""), splashContainer, new SplashAdListener() {
            @Override
            public void onSplashAdFailed(String msg) {
                goToMain();
            }

            @Override
            public void onSplashAdClosed() {
                // The ad is destroyed before navigation so its views are released before this
                // activity finishes.
                splashAd.destroy();
                goToMain();
            }
        });
    }

    /**
     * Called only from goToMain, so crash reporting starts just before the main screen opens.
     */
    public final void initBugly() {
        Bugly.init(this, encrypt(""), false);
    }

    public final void initSdk() {
        // Success shows the splash ad only when the SPLASH position is enabled; failure skips ads
        // and goes straight to the main screen.
        MainApplication.COMPANION.getDelegate().initCoreSdk(new SdkInitListener() {
            @Override
            public void onFail(SdkError sdkError) {
                Log.e(CoreConstant.TAG, encrypt(""));
                goToMain();
            }

            @Override
            public void onSuccess() {
                Log.e(CoreConstant.TAG, encrypt(""));
                if (AdSwitch.isEnabled(AdPosition.SPLASH)) {
                    showSplashAd();
                } else {
                    goToMain();
                }
            }

        }, InitScenes.SPLASH);
    }

    public final void goToMain() {
        Log.e(CoreConstant.TAG, encrypt(""));

        initBugly();
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing here keeps Back on MainActivity from returning to the splash screen.
        finish();
    }

    /**
     * Takes the clicked View to match the DialogLink callback; the page address is chosen by
     * comparing a manifest meta-data value read through MetaDataReader.
     */
    private void showUserAgreement(View view) {
        WebViewActivity.start(this, encrypt(MetaDataReader.read(SplashActivity.this, encrypt("")).equals(encrypt("")) ? "" : ""), encrypt(""));
    }

    private void showPrivacyPolicy(View view) {
        // Same lookup as showUserAgreement, used for the second link span.
        WebViewActivity.start(this, encrypt(MetaDataReader.read(SplashActivity.this, encrypt("")).equals(encrypt("")) ? "" : ""), encrypt(""));
    }

}
