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

import shared.app.core.StringCrypt;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.feedContent = Utils.findRequiredViewAsType(source, 2131296802, StringCrypt.decrypt(""),EditText.class);
        target.contentCount = Utils.findRequiredViewAsType(source, 2131296803, StringCrypt.decrypt(""),TextView.class);
        target.feedLink = Utils.findRequiredViewAsType(source, 2131296804, StringCrypt.decrypt(""),EditText.class);
        View view;
        view = Utils.findRequiredView(source, 2131297899, StringCrypt.decrypt(""));
        target.sortSuggest = Utils.castView(view, 2131297899, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297898, StringCrypt.decrypt(""));
        target.sortStuck = Utils.castView(view, 2131297898, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297896, StringCrypt.decrypt(""));
        target.sortDelete = Utils.castView(view, 2131297896, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297895, StringCrypt.decrypt(""));
        target.sortClean = Utils.castView(view, 2131297895, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297897, StringCrypt.decrypt(""));
        target.sortOther = Utils.castView(view, 2131297897, StringCrypt.decrypt(""),Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortItemClick(v);
            }
        });
        target.subChannel = Utils.findRequiredViewAsType(source, 2131297945, StringCrypt.decrypt(""),TextView.class);
        target.fadsLayout = Utils.findRequiredViewAsType(source, 2131296796, StringCrypt.decrypt(""),RelativeLayout.class);
    }

    @Override
    public void unbind() {

    }
}
