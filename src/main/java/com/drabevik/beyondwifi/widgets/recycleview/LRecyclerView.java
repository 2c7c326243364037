/*
 * A RecyclerView that wraps any adapter it is given in an internal adapter. That adapter places
 * the header views before the inner items and the footer views after them. Headers and footers get
 * negative view types, so the wrapper can tell them apart from inner items and find their views
 * again. Item clicks report the position in the inner adapter, with the headers subtracted.
 */
package com.drabevik.beyondwifi.widgets.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部、尾部与条目点击的 RecyclerView；点击位置不含头部
 */
public class LRecyclerView extends RecyclerView {
    /**
     * The header at position p gets type -1 - p, so position 0 gives -1 and position 1 gives -2.
     * Footer k gets type -1000 - k. Inner view types must be 0 or greater, and there can be at
     * most 999 headers before the two ranges overlap.
     */
    private static final int HEADER = -1;
    private static final int FOOTER = -1000;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /**
     * Raw type, because any adapter is accepted. Its own change notifications are not observed, so
     * refresh through this class's notifyDataSetChanged.
     */
    private Adapter inner;
    private OnItemClickListener listener;

    private final Adapter<ViewHolder> wrapper = new Adapter<ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            int index = position - headers.size();
            if (index < 0) return HEADER - position;
            if (index >= inner.getItemCount()) return FOOTER - (index - inner.getItemCount());
            return inner.getItemViewType(index);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A type of -1 or below is a header or a footer. Types above -1000 are headers, and
            // the header index is recovered as -1 - type, so type -2 gives headers.get(1).
            if (viewType > HEADER) return inner.onCreateViewHolder(parent, viewType);
            View view = viewType > FOOTER ? headers.get(HEADER - viewType) : footers.get(FOOTER - viewType);
            // The same header or footer view instance backs the holder, and its layout params are
            // reset to full width and wrap-content height.
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int index = position - headers.size();
            // Header and footer holders need no binding.
            if (index < 0 || index >= inner.getItemCount()) return;
            inner.onBindViewHolder(holder, index);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so it stays correct after items shift. The
                // header count is subtracted so that the first inner item is 0.
                if (listener != null) listener.onItemClick(v, holder.getLayoutPosition() - headers.size());
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + (inner == null ? 0 : inner.getItemCount()) + footers.size();
        }
    };

    public LRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(wrapper);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        wrapper.notifyDataSetChanged();
    }
}
