/*
 * A RecyclerView adapter that binds a list of AppFileModel into item_tool rows. Each row shows the
 * app's icon and name, plus a checkbox image chosen by the app's select flag. getItems returns the
 * same list object, so flags set on its entries appear after the next bind.
 */
package lib.app.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.model.AppFileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表：图标、名称、选中状态
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AppFileModel> items = new ArrayList<>();

    public void setItems(List<AppFileModel> items) {
        // The caller's list is kept by reference, not copied, so later changes to it need another
        // notify call before they show.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<AppFileModel> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppFileModel app = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.tool_icon)).setImageDrawable(app.icon);
        ((TextView) holder.itemView.findViewById(R.id.tool_title)).setText(app.name);
        ImageView check = holder.itemView.findViewById(R.id.tool_check);
        // Visibility and image are both set on every bind, so a recycled row never keeps another
        // app's check state.
        check.setVisibility(View.VISIBLE);
        check.setImageResource(app.isSelect() ? R.drawable.tools_checkbox_selected : R.drawable.optimize_checkbox);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
