/*
 * Looks up the home screen's views once in the constructor and keeps them as fields. It binds no
 * data, so the binding hooks do nothing.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavik.ld.lang.punjabi.R;

/**
 * The binding of the phone home screen (activity_home): its views, by their ids.
 */
public final class ActivityHomeBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public final FloatingActionButton actionButton;
    public final View hiddenContainer;
    public final LinearLayout bannerContainer;

    public ActivityHomeBinding(View root) {
        // No binding component and zero observed fields are passed, since nothing here is
        // data-bound.
        super(null, root, 0);
        // findViewById gives null for an id missing from the layout, and the field then stays
        // null.
        toolbar = root.findViewById(R.id.toolbar);
        viewPager = root.findViewById(R.id.view_pager);
        actionButton = root.findViewById(R.id.action_button);
        hiddenContainer = root.findViewById(R.id.hidden_container);
        bannerContainer = root.findViewById(R.id.banner_container);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false, so no binding pass is ever scheduled.
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
