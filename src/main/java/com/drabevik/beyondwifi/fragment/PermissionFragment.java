/*
 * Shows every PermissionType as a text row with its grant state and sends a tapped row to the
 * matching system settings screen. init builds the rows from PermissionCompat.isGranted, and
 * onResume runs it again, so the states refresh when the user comes back from settings.
 */
package com.drabevik.beyondwifi.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseFragment;

import shared.kit.permission.type.PermissionType;
import shared.permissions.checker.PermissionCompat;

/**
 * 权限列表：每项显示是否已授权，点击打开系统设置页
 */
public class PermissionFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission;
    }

    @Override
    public void init() {
        ViewGroup list = requireView().findViewById(R.id.permission_list);
        // init runs on every resume, so the old rows are cleared first to keep the list from
        // growing each time.
        list.removeAllViews();
        for (PermissionType type : PermissionType.values()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_permission, list, false);
            boolean granted = PermissionCompat.isGranted(requireContext(), type);
            row.setText(getString(type.titleRes) + ": " + getString(granted ? R.string.permission_granted : R.string.permission_missing));
            row.setOnClickListener(v -> openSettings(type));
            list.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    private void openSettings(PermissionType type) {
        String packageName = requireContext().getPackageName();
        Intent intent = new Intent(type.action);
        // These two settings actions take a package: URI so that the screen opens on this app's
        // own entry.
        if (type == PermissionType.DRAW_OVERLAY || type == PermissionType.MANAGE_STORAGE) {
            intent.setData(Uri.parse("package:" + packageName));
        }
        // The notification settings screen gets the package through an extra instead of the data
        // URI.
        if (type == PermissionType.NOTIFICATION) intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
