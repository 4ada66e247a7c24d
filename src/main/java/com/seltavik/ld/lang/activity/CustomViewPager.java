/*
 * Lets the full-screen viewer's pager stop turning pages on demand: while paging is off, neither
 * touch entry point reaches ViewPager.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen image viewer. Swiping can be switched off, so that a zoomed image
 * is panned by the finger instead of turning the page.
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves each touch with the child view, such as a zoomed image; the &&
        // skips super entirely, so ViewPager tracks no drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
