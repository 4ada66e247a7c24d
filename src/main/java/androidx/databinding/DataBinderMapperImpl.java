/*
 * Maps a layout id to a new binding built on the given view, one branch per layout.
 * bindingComponent is not read. An id that no branch matches gets null.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.SubscriptionScreenBinding;
import app.ui.binding.UpgradeCardBinding;

import binding.ActivityHomeLoginBinding;

import com.seltavik.ld.lang.punjabi.R;

import databinding.ExpandableListHolder;

import ui.ActivityHomeBinding;

/**
 * The app's binding mapper: the binding of each layout that is set or inflated through
 * DataBindingUtil, or null for a layout without one.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_home) {
            return new ActivityHomeBinding(view);
        } else if (layoutId == R.layout.activity_home_login) {
            return new ActivityHomeLoginBinding(view);
        } else if (layoutId == R.layout.activity_single_tab) {
            // This layout's binding class is ExpandableListHolder.
            return new ExpandableListHolder(view);
        } else if (layoutId == R.layout.new_temp_new_sub_activity_upgrade_language) {
            return new SubscriptionScreenBinding(view);
        } else if (layoutId == R.layout.sub_activity_upgrade_cardview) {
            return new UpgradeCardBinding(view);
        }
        // A caller gets null for any layout without a branch here.
        return null;
    }
}
