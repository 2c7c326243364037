/*
 * Binds ToolChestFragment's toolList by looking up R.id.tool_list in the given root view as a
 * RecyclerView; unbind does nothing here.
 */
package com.drabevik.beyondwifi.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabevik.beyondwifi.R;

import shared.app.core.StringCrypt;

/**
 * 工具箱
 */
public class ToolChestFragment_ViewBinding implements Unbinder {

    @UiThread
    public ToolChestFragment_ViewBinding(ToolChestFragment target, View source) {
        // findRequiredViewAsType is the required lookup, so the layout must contain tool_list as a
        // RecyclerView.
        target.toolList = Utils.findRequiredViewAsType(source, R.id.tool_list, StringCrypt.decrypt(""),
                RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
