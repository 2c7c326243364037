package com.drabevik.beyondwifi.activity.clean;

import android.content.Context;

import com.drabevik.beyondwifi.R;
import com.drabevik.beyondwifi.activity.finish.FinishActivity;
import com.drabevik.beyondwifi.base.FunctionActivity;

public class MemoryCleanActivity extends FunctionActivity {

    public MemoryCleanActivity() {
        super(R.string.tool_memory, FinishActivity.SCENE_B);
    }

    public static void start(Context context) {
        open(context, MemoryCleanActivity.class);
    }
}
