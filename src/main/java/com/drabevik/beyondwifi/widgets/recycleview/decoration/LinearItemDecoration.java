/*
 * A DividerItemDecoration subclass that uses the standard divider. orientation takes
 * DividerItemDecoration's HORIZONTAL or VERTICAL.
 */
package com.drabevik.beyondwifi.widgets.recycleview.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 线性列表的分割线
 */
public class LinearItemDecoration extends DividerItemDecoration {

    public LinearItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
