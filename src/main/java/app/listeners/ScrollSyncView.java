/*
 * Keeps two halves of a table scrolled together: when either view scrolls, it applies the same
 * offsets to the other half held by the host activity.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

/// A {@link HorizontalScrollView} that copies its scroll position onto the other half of the table held by [host].
public final class ScrollSyncView extends HorizontalScrollView {
    /**
     * While host is null, scrolls are not mirrored; once set, it must be a PotpurriTableActivity,
     * because it is cast below.
     */
    public ScrollSyncHost host = null;

    public ScrollSyncView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollSyncHost scrollSyncHost = this.host;
        if (scrollSyncHost != null) {
            PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) scrollSyncHost;
            View tableMainLeft = potpurriTableActivity.tableMainLeft;
            View tableMainRight = potpurriTableActivity.tableMainRight;
            // The mirrored scrollTo fires the partner's onScrollChanged, which calls back here
            // with the same offsets; View.scrollTo does nothing when the position is already
            // there, so the exchange stops.
            if (this == tableMainLeft) {
                tableMainRight.scrollTo(l, t);
            } else if (this == tableMainRight) {
                tableMainLeft.scrollTo(l, t);
            }
        }
    }
}
