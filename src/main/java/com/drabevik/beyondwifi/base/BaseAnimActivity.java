/*
 * Adds to BaseActivity a background colour for each animation stage on the clean_anim view, and a
 * dialog asking the user to confirm leaving.
 */
package com.drabevik.beyondwifi.base;

import androidx.appcompat.app.AlertDialog;

import com.drabevik.beyondwifi.R;

/**
 * 动画页基类：中间与最终阶段的底色，离开前的确认
 */
public abstract class BaseAnimActivity extends BaseActivity {
    public AlertDialog exitDialog;

    public void showMiddleStage() {
        findViewById(R.id.clean_anim).setBackgroundColor(0xFFFFE0B2);
    }

    public void showFinalStage() {
        findViewById(R.id.clean_anim).setBackgroundColor(0xFFC8E6C9);
    }

    public void showExitConfirm() {
        // Built once and reused. The stay button has a null listener, so it just dismisses.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.exit_confirm)
                    .setPositiveButton(R.string.exit_stay, null)
                    .setNegativeButton(R.string.exit_leave, (dialog, which) -> finish())
                    .create();
        }
        exitDialog.show();
    }

    public void release() {
        // Dismissing before the activity goes away avoids a leaked-window error for a dialog that
        // is still showing.
        if (exitDialog != null) exitDialog.dismiss();
    }
}
