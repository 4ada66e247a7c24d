package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for Material's SideSheetBehavior, which came after material 1.2.1 (the version whose
 * resources aapt compiles here): a behavior that lays out its sheet and keeps the widths that are
 * read from it.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int parentWidth;
    private int childWidth;
    private int innerMargin;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Material's behavior also handles dragging, sheet states and callbacks; here the parent
        // lays the child out by default.
        parent.onLayoutChild(child, layoutDirection);
        parentWidth = parent.getWidth();
        childWidth = child.getWidth();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        innerMargin = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).leftMargin : 0;
        return true;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public int getChildWidth() {
        return childWidth;
    }

    public int getInnerMargin() {
        return innerMargin;
    }
}
