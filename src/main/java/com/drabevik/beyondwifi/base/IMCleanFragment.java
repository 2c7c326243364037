/*
 * Lists chat files of one type from cleanHelper and deletes either the ticked ones or all of them.
 * Subclasses must set cleanHelper in initCleaner and supply the title. Through cleanWithAd and
 * cleanWithOptionalAd they decide when prepareClean, doClean or doCleanAll run. After each clean
 * the list is rescanned and all ticks are cleared.
 */
package com.drabevik.beyondwifi.base;

import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.beyondwifi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.wifi.core.helper.WXCleanHelper;

/**
 * 聊天应用清理页：列出一类文件，清理选中的或全部
 */
public abstract class IMCleanFragment extends BaseFragment {

    /**
     * Must be set by initCleaner before refresh; init calls the two in that order.
     */
    public WXCleanHelper cleanHelper;
    private final int type;
    private List<File> files;
    /**
     * Ticked files; cleared on every refresh.
     */
    private final List<File> checked = new ArrayList<>();
    /**
     * The files to delete; null until prepareClean or doCleanAll sets it.
     */
    private List<File> pending;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_im_file, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = files.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.file_name)).setText(file.getName());
            ((TextView) row.findViewById(R.id.file_size)).setText(Formatter.formatShortFileSize(getContext(), file.length()));
            CheckBox box = row.findViewById(R.id.file_check);
            // Rows are recycled, so the tick is set from checked on every bind.
            box.setChecked(checked.contains(file));
            // Toggle: if the file was ticked, remove returns true and the box is unticked;
            // otherwise add returns true and the box is ticked.
            row.setOnClickListener(v -> box.setChecked(!checked.remove(file) && checked.add(file)));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    };

    /**
     * type is the WXCleanHelper file type, 0 to 3, and is passed to scan.
     */
    public IMCleanFragment(String pageKey, int type) {
        this.type = type;
    }

    public abstract void trackAppClick();
    public abstract void trackAppButtonClick();
    @NonNull
    public abstract String getTitle();
    public abstract void initCleaner();
    public abstract void cleanWithAd(String text);
    public abstract void cleanWithOptionalAd();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im_clean;
    }

    @Override
    public void init() {
        initCleaner();
        View view = requireView();
        ((TextView) view.findViewById(R.id.im_title)).setText(getTitle());
        ((RecyclerView) view.findViewById(R.id.im_list)).setAdapter(adapter);
        view.findViewById(R.id.im_clean).setOnClickListener(button -> {
            trackAppButtonClick();
            // The button's own label is passed on and is later shown before the freed size.
            cleanWithAd(((TextView) button).getText().toString());
        });
        view.findViewById(R.id.im_clean_all).setOnClickListener(button -> {
            trackAppClick();
            cleanWithOptionalAd();
        });
        refresh();
    }

    public void prepareClean() {
        // Copied so that later changes to checked, including the clear in refresh, do not alter
        // what gets deleted.
        pending = new ArrayList<>(checked);
    }

    public void doClean(String text) {
        long freed = cleanHelper.delete(pending);
        // Deletion has already happened by this point; this check only skips the UI update when
        // the fragment has no view.
        if (getView() == null) return;
        refresh();
        ((TextView) getView().findViewById(R.id.freed_size)).setText(text + " " + Formatter.formatShortFileSize(getContext(), freed));
    }

    public void doCleanAll() {
        // Everything from the last scan, ticked or not.
        pending = files;
        doClean(getString(R.string.im_clean_all));
    }

    private void refresh() {
        files = cleanHelper.scan(type);
        checked.clear();
        adapter.notifyDataSetChanged();
        // requireView throws when there is no view; both callers reach here only while a view
        // exists.
        requireView().findViewById(R.id.im_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
