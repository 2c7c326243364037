/*
 * Lists installed apps with selection marks. initView shows a loading state and fetches the list
 * on a worker thread, which posts it as message 1 to a main-thread handler. The handler builds the
 * adapter, wires item clicks and sets the count, or shows the empty view when the list is null or
 * empty. selectClick toggles every item, and isAllSelected keeps the header checkbox in step with
 * item clicks. uninstall gathers selected items, saves a timestamp, opens BatteryAnimationActivity
 * and closes this page. adapter stays null until a non-empty list arrives.
 */
package com.drabevik.beyondwifi.activity.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.bi.track.page.PageClickType;
import com.drabevik.beyondwifi.bi.track.page.PageTrackUtils;
import com.drabevik.beyondwifi.model.AppFileModel;
import com.drabevik.beyondwifi.widgets.recycleview.LRecyclerView;
import com.drabevik.beyondwifi.widgets.recycleview.OnItemClickListener;
import com.drabevik.beyondwifi.widgets.recycleview.decoration.LinearHeaderFooterItemDecotation;

import static shared.app.core.StringCrypt.encrypt;
import lib.app.common.adapter.AppListAdapter;
import shared.app.core.util.CleanTimeStore;
import app.wifi.core.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryAppListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.check_box)
    public ImageView mICheckBox;
    @BindView(R.id.total_app)
    public TextView mTotalApp;
    @BindView(R.id.no_uninstall_app)
    public TextView mNoApp;
    @BindView(R.id.app_list_layout)
    public LinearLayout mLayout;

    /**
     * Assigned only when the worker returns a non-empty list.
     */
    public List<AppFileModel> appList;
    public AppListAdapter adapter;
    /**
     * Cleared and refilled from the adapter's items on each uninstall call.
     */
    public List<AppFileModel> selectedApps = new ArrayList<>();
    /**
     * Starts true, so the first selectClick deselects every item.
     */
    public boolean allSelected = true;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                // The worker can finish after the activity is gone; returning here avoids touching
                // destroyed views.
                if (isDestroyed()) {
                    return;
                }
                hideLoading();
                // Unchecked cast; obj is the list the worker thread placed in the message.
                List<AppFileModel> list = (List<AppFileModel>) msg.obj;
                if (list != null && list.size() > 0) {
                    appList = list;
                    adapter = new AppListAdapter();
                    adapter.setItems(list);
                    mRecyclerView.setAdapter(adapter);
                    //item adapter点击回调
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> list = adapter.getItems();
                            if (list != null && list.size() > 0) {
                                // Flips the tapped item, then rescans every item so the header
                                // checkbox shows selected only when all of them are.
                                boolean select = list.get(position).isSelect();
                                list.get(position).setSelect(!select);
                                mRecyclerView.notifyDataSetChanged();
                                allSelected = isAllSelected();
                                mICheckBox.setImageResource(allSelected ? R.drawable.tools_checkbox_selected : R.drawable.optimize_checkbox);
                            }
                        }
                    });
                    mTotalApp.setText(encrypt("") + list.size() + encrypt(""));
                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, BatteryAppListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.battery_tools_name));
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //添加分割线
        mRecyclerView.addItemDecoration(new LinearHeaderFooterItemDecotation(this, LinearLayout.VERTICAL, new int[]{1, 1}));

        showLoading();

        // getInstalledApps runs off the main thread, and the result goes back through handler
        // because views may be changed only on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AppFileModel> installedApps = NetworkUtils.getInstalledApps(BatteryAppListActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = installedApps;
                handler.sendMessage(message);
            }
        }).start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_app_list;
    }

    @OnClick
    public void selectClick() {
        List<AppFileModel> list = adapter.getItems();
        if (list != null && list.size() > 0) {
            // Toggles the shared flag and applies it to every item; an empty or null list leaves
            // everything unchanged.
            allSelected = !allSelected;
            mICheckBox.setImageResource(allSelected ? R.drawable.tools_checkbox_selected : R.drawable.optimize_checkbox);

            for (AppFileModel appModel : list) {
                appModel.setSelect(allSelected);
                mRecyclerView.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true only when the list is non-empty and every item is selected; an empty or null
     * list gives false.
     */
    public final boolean isAllSelected() {
        List<AppFileModel> list = adapter.getItems();
        if (list != null && list.size() > 0) {
            for (AppFileModel model : list) {
                if (!model.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @OnClick
    public void uninstall() {
        // Returns early when no non-empty list has arrived yet, since adapter is still null.
        if (adapter == null) {
            return;
        }
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), encrypt(""));

        selectedApps.clear();
        List<AppFileModel> list = adapter.getItems();

        if (list != null && list.size() > 0) {
            for (AppFileModel model : list) {
                if (model.isSelect()) {
                    selectedApps.add(model);
                }
            }
        }

        // Records the current time under a stored key before moving on.
        CleanTimeStore.saveTime(BatteryAppListActivity.this, encrypt(""), System.currentTimeMillis());

        BatteryAnimationActivity.launch(this);
        finish();
    }
}
