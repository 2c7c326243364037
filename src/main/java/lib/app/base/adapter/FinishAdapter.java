/*
 * A ToolChestAdapter fed with one untitled group of four fixed tools: deep clean, super power,
 * notification manager and the WE_CHAT tool. The titles come from string resources and the
 * descriptions are empty.
 */
package lib.app.base.adapter;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.model.ToolChestUIModel;
import com.drabevik.beyondwifi.model.ToolUIModel;

import java.util.Arrays;
import java.util.Collections;

import app.wifi.core.adapter.ToolChestAdapter;

/**
 * 完成页推荐的其他工具，点击与工具箱相同
 */
public class FinishAdapter extends ToolChestAdapter {

    public FinishAdapter(Context context, String functionName) {
        // Arrays.asList gives a fixed-size list, so tools cannot be added to or removed from this
        // group. singletonList makes the outer group list immutable.
        super(Collections.singletonList(new ToolChestUIModel("", 0, Arrays.asList(
                new ToolUIModel(context.getString(R.string.tool_deep_clean), "", R.drawable.ic_tool_deep_clean, ToolUIModel.ClickType.DEEP_CLEAN),
                new ToolUIModel(context.getString(R.string.tool_super_power), "", R.mipmap.ic_tool_super_power, ToolUIModel.ClickType.SUPER_POWER),
                new ToolUIModel(context.getString(R.string.tool_notify_manager), "", R.mipmap.ic_tool_notify, ToolUIModel.ClickType.NOTIFY_MANAGER),
                new ToolUIModel(context.getString(R.string.tool_wechat), "", R.mipmap.ic_tool_wechat, ToolUIModel.ClickType.WE_CHAT)))));
    }
}
