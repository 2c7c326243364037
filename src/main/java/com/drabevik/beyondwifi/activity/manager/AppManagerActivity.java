/*
 * Lists user-installed apps and opens the system uninstall prompt for a tapped one. The layout it
 * reuses also holds selection and bulk-uninstall controls. Those are hidden, and either the list
 * or the empty view is shown.
 */
package com.drabevik.beyondwifi.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.model.AppFileModel;
import com.drabevik.beyondwifi.widgets.recycleview.LRecyclerView;

import java.util.List;

import app.wifi.core.util.NetworkUtils;
import lib.app.common.adapter.AppListAdapter;

/**
 * 应用管理：列出已安装应用，点击卸载
 */
public class AppManagerActivity extends BaseActivity {

    public static void start(Context context) {
        // NEW_TASK lets callers start this page from a non-Activity context.
        context.startActivity(new Intent(context, AppManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_app_list;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.tool_app_manager));
        // Read once; the list is not reloaded here after an uninstall.
        List<AppFileModel> apps = NetworkUtils.getInstalledApps(this);
        findViewById(R.id.select_layout).setVisibility(View.GONE);
        findViewById(R.id.start_uninstall).setVisibility(View.GONE);
        // Only one of the two views is made visible here; the other keeps its layout default.
        findViewById(apps.isEmpty() ? R.id.no_uninstall_app : R.id.app_list_layout).setVisibility(View.VISIBLE);
        AppListAdapter adapter = new AppListAdapter();
        adapter.setItems(apps);
        LRecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The click position is used directly as an index into apps, the same list given to the
        // adapter. ACTION_DELETE with a package: URI asks the user to confirm the uninstall.
        list.setOnItemClickListener((view, position) -> startActivity(new Intent(Intent.ACTION_DELETE,
                Uri.parse("package:" + apps.get(position).packageName))));
    }
}
