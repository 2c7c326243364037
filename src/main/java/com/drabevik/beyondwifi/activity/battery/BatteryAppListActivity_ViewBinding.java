/*
 * Binds five views of BatteryAppListActivity into its fields and attaches click listeners that
 * call selectClick and uninstall. findRequiredView and findRequiredViewAsType throw when an id is
 * missing or has the wrong type, naming the field in the message. DebouncingOnClickListener
 * ignores further clicks until the main thread has handled the current one, so a double tap cannot
 * run uninstall twice. unbind is empty, so the references and listeners stay in place.
 */
package com.drabevik.beyondwifi.activity.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.widgets.recycleview.LRecyclerView;

import static shared.app.core.StringCrypt.encrypt;

public class BatteryAppListActivity_ViewBinding implements Unbinder {
    @UiThread
    public BatteryAppListActivity_ViewBinding(BatteryAppListActivity target, View source) {
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.app_list_layout, encrypt(""), LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.no_uninstall_app, encrypt(""), TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.total_app, encrypt(""), TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, encrypt(""), LRecyclerView.class);
        target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, encrypt(""), ImageView.class);
        // The click goes on the select_layout container, not on the check_box image, so the whole
        // row toggles selection.
        Utils.findRequiredView(source, R.id.select_layout, encrypt("")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.selectClick();
                    }
                });
        // Attaches the uninstall action to the start_uninstall view.
        Utils.findRequiredView(source, R.id.start_uninstall, encrypt("")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.uninstall();
                    }
                });
    }

    /**
     * Nothing is cleared here; bound fields and listeners live as long as the views do.
     */
    @Override
    public void unbind() {
    }
}
