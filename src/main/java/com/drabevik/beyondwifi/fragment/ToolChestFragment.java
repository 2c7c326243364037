/*
 * Tool-box screen: builds a list of four tool sections and shows it in a vertical RecyclerView,
 * then reacts to EventBus messages. init registers for events, builds chestList and only then
 * creates the adapter from it, so data must exist before the view is set up. Item clicks arrive as
 * EventMessage type 9001 and open the matching screen after a tracking call. Type 1020, and the
 * deep-clean click itself, write a time value to CleanTimeStore, rebuild chestList and hand it to
 * the adapter.
 */
package com.drabevik.beyondwifi.fragment;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.battery.BatteryAppListActivity;
import com.drabevik.beyondwifi.activity.clean.CleanActivity;
import com.drabevik.beyondwifi.activity.cool.CPUCoolActivity;
import com.drabevik.beyondwifi.activity.manager.AppManagerActivity;
import com.drabevik.beyondwifi.activity.notification.NotificationActivity;
import com.drabevik.beyondwifi.activity.video.KSActivity;
import com.drabevik.beyondwifi.activity.video.TikTokActivity;
import com.drabevik.beyondwifi.activity.video.WaterMelonVideoActivity;
import com.drabevik.beyondwifi.activity.zh.WXScanActivity;
import com.drabevik.beyondwifi.base.BaseFragment;
import com.drabevik.beyondwifi.bi.track.page.PageClickType;
import com.drabevik.beyondwifi.bi.track.page.PageTrackUtils;
import com.drabevik.beyondwifi.model.ToolChestUIModel;
import com.drabevik.beyondwifi.model.ToolUIModel;
import com.drabevik.beyondwifi.widgets.recycleview.decoration.LinearItemDecoration;

import shared.app.core.StringCrypt;
import app.wifi.core.adapter.ToolChestAdapter;
import shared.app.core.util.CleanTimeStore;
import app.wifi.core.util.NetworkUtils;
import shared.app.core.util.event.EventMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工具箱
 */
public class ToolChestFragment extends BaseFragment {
    /**
     * Filled in by ToolChestFragment_ViewBinding before init uses it.
     */
    @BindView(R.id.tool_list)
    public RecyclerView toolList;

    /**
     * Created once in setupRecyclerView; it stays null until then, which setUserVisibleHint checks
     * for.
     */
    public ToolChestAdapter adapter;
    /**
     * Replaced with a new list on every loadToolData call, so the adapter only sees changes
     * through updateData.
     */
    public List<ToolChestUIModel> chestList;

    @Override
    public void init() {
        // Registered first so click and refresh events can reach this fragment; onDestroy
        // unregisters to balance it.
        EventBus.getDefault().register(this);
        loadToolData();
        setupRecyclerView();
    }

    /**
     * 初始化工具列表
     */
    public final void loadToolData() {
        // The first section always holds the WeChat tool, plus at most one video tool chosen
        // below.
        List<ToolUIModel> functionList = new LinkedList<>();
        functionList.add(new ToolUIModel(getString(R.string.tool_wechat), StringCrypt.decrypt(""), R.mipmap.ic_tool_wechat, ToolUIModel.ClickType.WE_CHAT));
        // Type 1 adds TIK_TOK, 2 adds WATER_MELON, 3 adds KS, and any other value adds no video
        // tool, leaving this section with one item.
        int type = NetworkUtils.getVideoAppType(requireContext());
        if (type == 1) {
            functionList.add(new ToolUIModel(getString(R.string.tool_tiktok), StringCrypt.decrypt(""), R.mipmap.ic_tool_tiktok, ToolUIModel.ClickType.TIK_TOK));
        } else if (type == 2) {
            functionList.add(new ToolUIModel(getString(R.string.tool_watermelon), StringCrypt.decrypt(""), R.mipmap.ic_tool_watermelon, ToolUIModel.ClickType.WATER_MELON));
        } else if (type == 3) {
            functionList.add(new ToolUIModel(getString(R.string.tool_ks), StringCrypt.decrypt(""), R.mipmap.ic_tool_ks, ToolUIModel.ClickType.KS));
        }

        List<ToolUIModel> cleanList = new LinkedList<>();
        cleanList.add(new ToolUIModel(getString(R.string.tool_deep_clean), StringCrypt.decrypt(""), R.drawable.ic_tool_deep_clean, ToolUIModel.ClickType.DEEP_CLEAN));

        List<ToolUIModel> managerList = new LinkedList<>();
        managerList.add(new ToolUIModel(getString(R.string.tool_app_manager), StringCrypt.decrypt(""), R.mipmap.ic_tool_app_manager, ToolUIModel.ClickType.APP_MANAGER));
        managerList.add(new ToolUIModel(getString(R.string.tool_super_power), StringCrypt.decrypt(""), R.mipmap.ic_tool_super_power, ToolUIModel.ClickType.SUPER_POWER));
        managerList.add(new ToolUIModel(getString(R.string.tool_notify_manager), StringCrypt.decrypt(""), R.mipmap.ic_tool_notify, ToolUIModel.ClickType.NOTIFY_MANAGER));

        // Sections are stored in the order 1001, 1004, 1003, 1002, so index 1 is the deep-clean
        // section that setUserVisibleHint refreshes.
        chestList = new ArrayList<>();
        chestList.add(new ToolChestUIModel(StringCrypt.decrypt(""), 1001, functionList));
        chestList.add(new ToolChestUIModel(StringCrypt.decrypt(""), 1004, cleanList));
        chestList.add(new ToolChestUIModel(StringCrypt.decrypt(""), 1003, managerList));
        // This last section is built without a tool list, unlike the three above.
        chestList.add(new ToolChestUIModel(StringCrypt.decrypt(""), 1002));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool_chest;
    }

    /**
     * 初始化列表
     */
    public final void setupRecyclerView() {
        // With no item animator, the notifyItemChanged and updateData refreshes redraw rows
        // without change animations.
        toolList.setItemAnimator(null);
        toolList.setLayoutManager(new LinearLayoutManager(requireContext()));
        toolList.addItemDecoration(new LinearItemDecoration(requireContext(), RecyclerView.VERTICAL));
        // Needs chestList from loadToolData; if setup ran first, the adapter would be given null.
        adapter = new ToolChestAdapter(chestList);
        toolList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no event is delivered to a fragment that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收事件通知，刷新界面
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // EventBus dispatches by class, so every EventMessage reaches both this method and
        // onToolItemClick; each one filters on its own type code (1020 here, 9001 there).
        if (event.getType() == 1020) {
            CleanTimeStore.putLong(requireContext(), StringCrypt.decrypt(""), System.currentTimeMillis());
            loadToolData();
            // Passes 2 as the second argument, where the deep-clean click passes 0.
            adapter.updateData(chestList, 2);
        }
    }

    /**
     * 点击事件
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolItemClick(EventMessage<ToolUIModel.ClickType, Integer> event) {
        // @Keep stops shrinking from removing this method, which only EventBus calls by
        // reflection; a message with a null ClickType is ignored.
        if (event.getType() == 9001) {
            ToolUIModel.ClickType key = event.getData().first;
            if (key != null) {
                switch (key) {
                    case PHONE_COOL://手机降温
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        CPUCoolActivity.start(requireContext());
                        break;
                    case SHARED_WIFI://WiFi分享
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        AppManagerActivity.start(requireActivity());
                        break;
                    case NOTIFY_MANAGER://通知管理
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        NotificationActivity.start(requireContext());
                        break;
                    case APP_MANAGER://应用管理
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        AppManagerActivity.start(requireActivity());
                        break;
                    case DEEP_CLEAN://垃圾清理
                        // Stores 0 under its key and refreshes the list before CleanActivity
                        // starts, so the section is already updated when the user comes back.
                        CleanTimeStore.putLong(requireContext(), StringCrypt.decrypt(""), 0);
                        loadToolData();
                        adapter.updateData(chestList, 0);
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        CleanActivity.start(requireContext());
                        break;
                    case SUPER_POWER://超级省电
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        BatteryAppListActivity.launch(requireActivity());
                        break;
                    case WE_CHAT://微信专清
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        WXScanActivity.start(requireContext());
                        break;
                    case TIK_TOK:
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        TikTokActivity.start(requireContext());
                        break;
                    case KS://快手
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        KSActivity.start(requireContext());
                        break;
                    case WATER_MELON://西瓜视频
                        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypt.decrypt(""));
                        WaterMelonVideoActivity.start(requireContext());
                        break;
                    // Any ClickType not listed above throws, with the key appended to the message.
                    default:
                        throw new IllegalArgumentException(StringCrypt.decrypt("") + key);
                }
            }
        }
    }

    /**
     * 可见时刷新列表第二项
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check covers calls made before init has built the adapter, and the size
            // check makes sure index 1 exists; for example, with the four sections from
            // loadToolData, item 1 is rebound. Any error from the refresh is caught and printed,
            // not thrown.
            if (adapter != null && 1 < chestList.size()) {
                try {
                    adapter.notifyItemChanged(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
