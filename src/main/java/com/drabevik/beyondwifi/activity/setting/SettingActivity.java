/*
 * Shows the settings screen: a version label, three rows that open a web page in WebViewActivity,
 * and an about row that only records an analytics click. A page-browse event goes to Bi.track from
 * initView and again from onNewIntent.
 */
package com.drabevik.beyondwifi.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.other.WebViewActivity;
import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.bi.track.EventType;
import com.drabevik.beyondwifi.bi.track.model.PageBrowseEventModel;
import com.drabevik.beyondwifi.bi.track.page.PageClickType;
import com.drabevik.beyondwifi.bi.track.page.PageTrackUtils;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;

import shared.app.core.StringCrypt;
import shared.app.core.util.meta.MetaDataReader;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.version_text)
    public TextView version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initToolbar();

        setToolbarTitle(getString(R.string.setting_title));
        version.setText(String.format(StringCrypt.decrypt(""), StringCrypt.decrypt("")));

        trackPageBrowse();
    }

    @OnClick({R.id.agreement_layout, R.id.privacy_layout, R.id.rules_layout, R.id.about_layout})
    public void onClick(View v) {
        String link;
        String title;
        // link and title hold still-encrypted text and are decrypted only in the shared
        // WebViewActivity.start call after the switch. Every case that breaks must therefore set
        // both. The about and default cases return early and never reach that call.
        switch (v.getId()) {
            case R.id.agreement_layout: {
                // The value MetaDataReader returns for a key is compared with an expected value,
                // and the result picks which of two links the row opens. The title does not depend
                // on it.
                boolean matches = MetaDataReader.read(this, StringCrypt.decrypt("")).equals(StringCrypt.decrypt(""));
                title = "";
                link = matches ? "" : "";
                break;
            }
            case R.id.privacy_layout: {
                boolean matches = MetaDataReader.read(this, StringCrypt.decrypt("")).equals(StringCrypt.decrypt(""));
                title = "";
                link = matches ? "" : "";
                break;
            }
            case R.id.rules_layout: {
                boolean matches = MetaDataReader.read(this, StringCrypt.decrypt("")).equals(StringCrypt.decrypt(""));
                title = "";
                link = matches ? "" : "";
                break;
            }
            case R.id.about_layout:
                // The about row records an APP_CLICK element event and opens no page.
                trackAppClick();
                return;
            default:
                return;
        }
        WebViewActivity.start(this, StringCrypt.decrypt(link), StringCrypt.decrypt(title));
    }


    /**
     * Re-sends the page-browse event when an existing instance receives a new Intent, so reuse of
     * the screen is counted as a browse too.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        trackPageBrowse();
    }


    /**
     * Builds a BI event named after EventType.PAGE_BROWSE whose properties carry this class's
     * fully qualified name as the page name, then hands it to Bi.track.
     */
    public final void trackPageBrowse() {
        BiEventModel<PageBrowseEventModel> eventModelBiEventModel = new BiEventModel<>();
        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setPageBrowseName(SettingActivity.class.getName());
        eventModelBiEventModel.setEventName(EventType.PAGE_BROWSE.getEventName());
        eventModelBiEventModel.setPropertiesObject(pageBrowseEventModel);
        Bi.track(eventModelBiEventModel);
    }

    public final void trackAppClick() {
        // Passes this activity, the APP_CLICK event name and a decrypted element label to
        // PageTrackUtils.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),StringCrypt.decrypt(""));
    }

}
