/*
 * A ViewPager whose one-argument setCurrentItem always jumps to the page without smooth scrolling.
 * The two-argument overload is left as inherited, so callers that pass true still animate.
 */
package com.drabevik.beyondwifi.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 切换页面时没有滑动动画
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
