/*
 * Keeps the ViewPager2 it was built for in a final field.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The accessibility of a view pager: the pager it acts on.
 */
public class PagerAccessibility {
    public final ViewPager2 pager;

    public PagerAccessibility(ViewPager2 pager) {
        this.pager = pager;
    }
}
