/*
 * Shows tool groups in a RecyclerView. Each item is one vertical section built in code, with a
 * title line and one inflated row per tool. Tapping a row does not handle the click here. It posts
 * an EventMessage with code 9001 on the default EventBus, carrying the tool's clickType and the
 * section's position, for whoever subscribes to that event.
 */
package app.wifi.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.model.ToolChestUIModel;
import com.drabevik.beyondwifi.model.ToolUIModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import shared.app.core.util.event.EventMessage;

/**
 * 工具箱列表：每组一个标题和若干工具，点击工具发出 9001 事件
 */
public class ToolChestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<ToolChestUIModel> data;

    public ToolChestAdapter(List<ToolChestUIModel> data) {
        this.data = data;
    }

    /**
     * Swaps in the whole list but rebinds only this position. Every other section must be
     * unchanged in the new list, or it keeps showing stale rows until it is rebound.
     */
    public void updateData(List<ToolChestUIModel> data, int position) {
        this.data = data;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder view starts as an empty container; all content is added in onBindViewHolder.
        LinearLayout section = new LinearLayout(parent.getContext());
        section.setOrientation(LinearLayout.VERTICAL);
        section.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(section) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup section = (ViewGroup) holder.itemView;
        // A recycled holder still carries the previous section's rows. Without clearing first,
        // rows from earlier binds would pile up under the new title.
        section.removeAllViews();
        ToolChestUIModel chest = data.get(position);
        TextView title = new TextView(section.getContext());
        title.setText(chest.title);
        section.addView(title);
        for (ToolUIModel tool : chest.tools) {
            View row = LayoutInflater.from(section.getContext()).inflate(R.layout.item_tool, section, false);
            ((ImageView) row.findViewById(R.id.tool_icon)).setImageResource(tool.iconRes);
            ((TextView) row.findViewById(R.id.tool_title)).setText(tool.title);
            ((TextView) row.findViewById(R.id.tool_desc)).setText(tool.desc);
            // Example: a tool with clickType 5 in the section at position 2 posts Pair(5, 2);
            // position is the value captured when the section was bound.
            row.setOnClickListener(v -> EventBus.getDefault().post(new EventMessage<>(9001, new Pair<>(tool.clickType, position))));
            section.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
