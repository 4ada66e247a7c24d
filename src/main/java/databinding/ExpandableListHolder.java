/*
 * A hand-written binding that only looks up one view in the given root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.lang.punjabi.R;

/**
 * The binding of the tablet home screen (activity_single_tab): the banner container the screen
 * collapses when the ads are removed.
 */
public final class ExpandableListHolder extends ViewDataBinding {
    public final LinearLayout adContainer;

    public ExpandableListHolder(View root) {
        // No binding component and zero observable fields are passed, so nothing is ever observed.
        super(null, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false, and executeBindings does nothing: there are no variables to bind.
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
