/*
 * Hosts PermissionFragment under a toolbar titled from permission_title.
 */
package com.drabevik.beyondwifi.activity.permission;

import android.content.Context;
import android.content.Intent;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.fragment.PermissionFragment;

/**
 * 权限列表页
 */
public class PermissionActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(R.string.permission_title));
        // After recreation, such as a rotation, the fragment manager restores the fragment itself.
        // Adding only when the container is empty keeps a second copy from stacking on top.
        if (getSupportFragmentManager().findFragmentById(R.id.permission_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.permission_container, new PermissionFragment()).commit();
        }
    }
}
