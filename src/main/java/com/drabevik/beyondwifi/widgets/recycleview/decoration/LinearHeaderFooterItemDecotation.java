/*
 * A divider decoration that gives no offset to the first counts[0] and the last counts[1] adapter
 * positions.
 */
package com.drabevik.beyondwifi.widgets.recycleview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线，跳过头部与尾部：counts = {头部数, 尾部数}
 */
public class LinearHeaderFooterItemDecotation extends LinearItemDecoration {
    private final int[] counts;

    public LinearHeaderFooterItemDecotation(Context context, int orientation, int[] counts) {
        super(context, orientation);
        // The array is held by reference, so later edits to it change which positions are skipped.
        this.counts = counts;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 1 header, 1 footer and 5 items, positions 0 and 4 get an empty rect, and positions
        // 1 to 3 get the normal divider space.
        if (position < counts[0] || position >= state.getItemCount() - counts[1]) outRect.setEmpty();
        else super.getItemOffsets(outRect, view, parent, state);
    }
}
