/*
 * Binds FinishActivity's list view: the constructor looks up R.id.recycler_view in the given view
 * and stores it in mRecyclerView as an LRecyclerView. findRequiredViewAsType throws if that view
 * is missing or of another type. unbind clears nothing.
 */
package com.drabevik.beyondwifi.activity.finish;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.widgets.recycleview.LRecyclerView;

import butterknife.internal.Utils;

import lib.app.base.StringDecoder;

public class FinishActivity_ViewBinding implements Unbinder {
    @UiThread
    public FinishActivity_ViewBinding(FinishActivity finishActivity, View view) {
        finishActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, StringDecoder.decode(""), LRecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
