/*
 * Connects FeedbackActivity's fields to views in its inflated layout and routes taps on the five
 * category buttons to onSortItemClick. The constructor does all the work on the UI thread, looking
 * up each id under source and assigning the result straight into the target's public fields.
 */
package com.drabevik.beyondwifi.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevik.beyondwifi.R;

import shared.app.core.StringCrypt;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // The findRequired helpers throw with the given description when an id is absent or the
        // view has another type, so every id bound here must exist in activity_feedback.
        target.feedContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, StringCrypt.decrypt(""),EditText.class);
        target.contentCount = Utils.findRequiredViewAsType(source, R.id.feedback_content_count, StringCrypt.decrypt(""),TextView.class);
        target.feedLink = Utils.findRequiredViewAsType(source, R.id.feedback_link, StringCrypt.decrypt(""),EditText.class);
        // One View variable is reused. Each button is first found as a plain View, then cast for
        // its field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.sort_suggest, StringCrypt.decrypt(""));
        target.sortSuggest = Utils.castView(view, R.id.sort_suggest, StringCrypt.decrypt(""),Button.class);
        // ButterKnife's debouncing listener drops further clicks on such listeners until a posted
        // re-enable runs on the main thread. It then calls doClick, which forwards the tapped view
        // so onSortItemClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_stuck, StringCrypt.decrypt(""));
        target.sortStuck = Utils.castView(view, R.id.sort_stuck, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_delete, StringCrypt.decrypt(""));
        target.sortDelete = Utils.castView(view, R.id.sort_delete, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_clean, StringCrypt.decrypt(""));
        target.sortClean = Utils.castView(view, R.id.sort_clean, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        // The "other" button gets the same forwarding; its fast-tap counting happens in
        // onSortItemClick, not here.
        view = Utils.findRequiredView(source, R.id.sort_other, StringCrypt.decrypt(""));
        target.sortOther = Utils.castView(view, R.id.sort_other, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        // subChannel and fadsLayout are required as well, so the layout must keep both ids or
        // binding throws.
        target.subChannel = Utils.findRequiredViewAsType(source, R.id.sub_channel, StringCrypt.decrypt(""),TextView.class);
        target.fadsLayout = Utils.findRequiredViewAsType(source, R.id.feedback_ads_layout, StringCrypt.decrypt(""),RelativeLayout.class);
    }

    @Override
    public void unbind() {

    }
}
