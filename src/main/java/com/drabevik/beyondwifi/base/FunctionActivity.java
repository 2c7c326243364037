/*
 * Shared flow for tool pages. initView shows the title and starts CountHelper, whose values drive
 * the progress bar. When a value drops below zero, the count is disposed, runFunction does the
 * page's work, the finish animation opens with this page's scene and the page closes. Leaving
 * earlier disposes the count, so runFunction never runs.
 */
package com.drabevik.beyondwifi.base;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishAnimationActivity;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.app.common.util.CountHelper;

/**
 * 功能页：进度走完后执行功能，进入完成动画页
 */
public abstract class FunctionActivity extends BaseAnimActivity {
    private final int titleRes;
    private final String scene;
    public Disposable counter;

    /**
     * Subclasses call this from their no-argument constructor, which Android uses to create
     * activities.
     */
    protected FunctionActivity(int titleRes, String scene) {
        this.titleRes = titleRes;
        this.scene = scene;
    }

    public static void open(Context context, Class<? extends FunctionActivity> page) {
        context.startActivity(new Intent(context, page).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 删除文件与目录，返回释放的字节数
     */
    public static long delete(File... files) {
        long size = 0;
        for (File file : files) {
            // Null entries are skipped, so a cache folder that may be null can be passed as is.
            if (file == null) continue;
            File[] children = file.listFiles();
            // Children are deleted first, so a folder is already empty when its own delete is
            // tried.
            if (children != null) size += delete(children);
            // Size is read before deleting because a deleted file reports length 0. Folders count
            // 0, and only files actually deleted add to the total. Example: a folder holding files
            // of 100 and 50 bytes returns 150.
            long length = file.isFile() ? file.length() : 0;
            if (file.delete()) size += length;
        }
        return size;
    }

    /**
     * 功能本身，进度走完时执行
     */
    public void runFunction() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_animation;
    }

    @Override
    public void initView() {
        initToolbar();
        setToolbarTitle(getString(titleRes));
        ProgressBar progressBar = findViewById(R.id.animation_progress);
        CountHelper.start(this, 5, 40, new Observer<Double>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                counter = disposable;
            }

            @Override
            public void onNext(Double value) {
                // Example: a value of 0.25 shows 75; a negative value would go past 100 and is
                // capped.
                progressBar.setProgress((int) Math.min(100, 100 - value * 100));
                if (value < 0) {
                    // Disposing first stops further values from running the work and opening the
                    // finish page again.
                    counter.dispose();
                    runFunction();
                    FinishAnimationActivity.start(FunctionActivity.this, scene);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the count if the page is left early, then dismisses the exit dialog.
        if (counter != null) counter.dispose();
        release();
        super.onDestroy();
    }
}
