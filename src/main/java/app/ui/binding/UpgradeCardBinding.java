/*
 * Binds the upgrade card. A static table maps each view id to a slot, mapBindings fills an 11-slot
 * array from the inflated view, and the private constructor hands slots 1 to 10 to the base class
 * in a fixed order. dirtyFlags tracks pending work: bindData marks it, requestRebind schedules a
 * pass, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

/**
 * Binding of an upgrade card (sub_activity_upgrade_cardview): the card's views by their ids. Its
 * texts and listeners are set by the adapter, so a pass has no expressions to run.
 */
public final class UpgradeCardBinding extends WordListBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // The slot numbers must match the order in which the private constructor casts the views
        // and passes them to WordListBindingBase.
        viewIdMap.put(R.id.root_layout, 1);
        viewIdMap.put(R.id.icon_image, 2);
        viewIdMap.put(R.id.content_layout, 3);
        viewIdMap.put(R.id.action_layout, 4);
        viewIdMap.put(R.id.footer_layout, 5);
        viewIdMap.put(R.id.title_view, 6);
        viewIdMap.put(R.id.subtitle_view, 7);
        viewIdMap.put(R.id.detail_view, 8);
        viewIdMap.put(R.id.price_view, 9);
        viewIdMap.put(R.id.action_view, 10);
    }

    public UpgradeCardBinding(View view) {
        this(view, mapBindings(null, view, 11, null, viewIdMap));
    }

    private UpgradeCardBinding(View view, Object[] os) {
        super(view, (RelativeLayout) os[1], (ImageView) os[2], (RelativeLayout) os[3], (RelativeLayout) os[4], (RelativeLayout) os[5],
                (TextView) os[6], (TextView) os[7], (TextView) os[8], (TextView) os[9], (TextView) os[10]);
        // Tagging the root with R.id.dataBinding lets the binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        bindData();
    }

    /** Marks the card's bindings pending and asks for a pass. */
    @Override
    public final void bindData() {
        synchronized (this) {
            // Set to 1 rather than cleared, so hasPendingBindings reports true until
            // executeBindings runs. The lock keeps these reads and writes consistent across
            // threads.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /** The card binds no listeners of its own: the adapter sets them on its views. */
    @Override
    public final void bindListeners() {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
