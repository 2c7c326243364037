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
import static shared.kit.permission.type.PermissionType.*;

public class PermissionFragment extends BaseFragment {
    @Override
    public int getLayoutId() { return R.layout.fragment_permission; }

    @Override
    public void init() {
        ViewGroup list = requireView().findViewById(R.id.permission_list);
        list.removeAllViews();
        for (PermissionType t : values()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_permission, list, false);
            boolean ok = PermissionCompat.isGranted(requireContext(), t);
            row.setText(getString(t.titleRes) + ": " + getString(ok ? R.string.permission_granted : R.string.permission_missing));
            row.setOnClickListener(v -> open(t));
            list.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    private void open(PermissionType t) {
        String pkg = requireContext().getPackageName();
        Intent i = new Intent(t.action);
        if (t == DRAW_OVERLAY || t == MANAGE_STORAGE) i.setData(Uri.parse("package:" + pkg));
        if (t == NOTIFICATION) i.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
        try { startActivity(i); } catch (ActivityNotFoundException e) { startActivity(new Intent(Settings.ACTION_SETTINGS)); }
    }
}
