/*
 * Tracks the first visible row between scroll callbacks to tell direction. Only kind 1 moves a
 * button, but every kind records the row.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AbsListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavik.ld.lang.activity.SingleTabActivity;

/**
 * Scrolling of a category list. In SingleTabActivity (kind 1) the add button, unless it is gone,
 * hides while the list scrolls down and shows again when it scrolls up; CategoryFragment (kind 2)
 * has no button to move.
 */
public final class m2_2 implements AbsListView.OnScrollListener {
    public final Object b;
    public final int kind;
    /**
     * Starts at 0, so the first callback compares against the top row.
     */
    public int lastFirstVisible;

    public m2_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires repeatedly with the same first row; only a change of row counts.
        if (this.kind == 1 && firstVisibleItem != this.lastFirstVisible) {
            FloatingActionButton fab = ((SingleTabActivity) this.b).fab;
            if (fab.getVisibility() != View.GONE) {
                // From row 3 to 5 the button hides; from 5 back to 4 it shows.
                if (firstVisibleItem > this.lastFirstVisible) {
                    fab.hide();
                } else {
                    fab.show();
                }
            }
        }
        // Updated on every call, and while the button is gone, so the next comparison is always
        // against the latest row.
        this.lastFirstVisible = firstVisibleItem;
    }
}
