/*
 * Binds a subscription plans screen onto the four views held by ListItemBindingBase and serves as
 * the ClickCallback of three click handlers. Construction maps 25 slots, builds the handlers and
 * sets flag bit 2. The queued pass then attaches the handlers and puts viewModel's navigator on
 * the RecyclerView. onClick ignores every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.punjabi.R;

import app.adapters.ClickListener;
import app.billing.SubscriptionViewModel;
import app.callback.ClickCallback;

public final class SubscriptionPlansBinding extends ListItemBindingBase implements ClickCallback {
    /**
     * Maps ids to slots 5 to 24; slots 1 to 4, which feed the base views, and the root at slot 0
     * come from layout tags.
     */
    public static final SparseIntArray viewIdMap;
    
    public final ClickListener textClickHandler;
    public final ClickListener imageClickHandler;
    
    public final ClickListener restoreClickHandler;
    /** The view model whose adapter the list shows; none while it is unset. */
    public SubscriptionViewModel viewModel;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.iv_transparent, 5);
        viewIdMap.put(R.id.progress_bar, 6);
        viewIdMap.put(R.id.custom_toolbar, 7);
        viewIdMap.put(R.id.rl_inApp, 8);
        viewIdMap.put(R.id.rl_txt_inApp, 9);
        viewIdMap.put(R.id.txt_inApp, 10);
        viewIdMap.put(R.id.rl_subs, 11);
        viewIdMap.put(R.id.rl_txt_subs, 12);
        viewIdMap.put(R.id.txt_subs, 13);
        viewIdMap.put(R.id.rl_subs_purchased, 14);
        viewIdMap.put(R.id.img_subs_purchased, 15);
        viewIdMap.put(R.id.txt_subs_purchased, 16);
        viewIdMap.put(R.id.rl_subs_price, 17);
        viewIdMap.put(R.id.img_subs_monthly, 18);
        viewIdMap.put(R.id.txt_subs_month, 19);
        viewIdMap.put(R.id.txt_subs_price, 20);
        viewIdMap.put(R.id.rl_txt_subs_buy, 21);
        viewIdMap.put(R.id.txt_subs_title, 22);
        viewIdMap.put(R.id.txt_subs_description, 23);
        viewIdMap.put(R.id.rl_restore, 24);
    }

    public SubscriptionPlansBinding(View view) {
        this(view, mapBindings(null, view, 25, null, viewIdMap));
    }

    private SubscriptionPlansBinding(View view, Object[] os) {
        // Slots go to the base in this order: image from 3, list from 1, title from 4, subtitle
        // from 2.
        super(view, (ImageView) os[3], (RecyclerView) os[1], (TextView) os[4], (TextView) os[2]);
        Toolbar componentCustomToolbar = (Toolbar) os[7];
        ImageView componentImageView = (ImageView) os[3];
        ImageView componentImgSubsMonthly = (ImageView) os[18];
        ImageView componentImgSubsPurchased = (ImageView) os[15];
        RecyclerView componentRecyclerView = (RecyclerView) os[1];
        ImageView componentIvTransparent = (ImageView) os[5];
        ProgressBar componentProgressBar = (ProgressBar) os[6];
        RelativeLayout componentRlInApp = (RelativeLayout) os[8];
        RelativeLayout componentRlRestore = (RelativeLayout) os[24];
        RelativeLayout componentRlSubs = (RelativeLayout) os[11];
        RelativeLayout componentRlSubsPrice = (RelativeLayout) os[17];
        RelativeLayout componentRlSubsPurchased = (RelativeLayout) os[14];
        RelativeLayout componentRlTxtInApp = (RelativeLayout) os[9];
        RelativeLayout componentRlTxtSubs = (RelativeLayout) os[12];
        RelativeLayout componentRlTxtSubsBuy = (RelativeLayout) os[21];
        TextView componentTxtInApp = (TextView) os[10];
        TextView componentTitleView = (TextView) os[4];
        TextView componentTxtSubs = (TextView) os[13];
        TextView componentSubtitleView = (TextView) os[2];
        TextView componentTxtSubsDescription = (TextView) os[23];
        TextView componentTxtSubsMonth = (TextView) os[19];
        TextView componentTxtSubsPrice = (TextView) os[20];
        TextView componentTxtSubsPurchased = (TextView) os[16];
        TextView componentTxtSubsTitle = (TextView) os[22];
        // These four views and the root carried binding tags for mapping; clearing them leaves
        // only the keyed binding tag on the root.
        componentImageView.setTag(null);
        componentRecyclerView.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        componentTitleView.setTag(null);
        componentSubtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each handler gets this binding as its callback; the second argument differs per handler:
        // 2 for the image, 3 for the title, 1 for the subtitle.
        imageClickHandler = new ClickListener(this, 2, 2);
        textClickHandler = new ClickListener(this, 3, 2);
        
        restoreClickHandler = new ClickListener(this, 1, 2);
        synchronized (this) {
            // The value 2 sets the bit that executeBindings reads as "attach handlers", and
            // through the mask 3 also as "set adapter", so the first pass does both.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the pending bits. Bit 1 or 2 sets the adapter from viewModel; bit 2 attaches the
     * three click handlers.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        // Example: flags 2 gives l1 = 2 & 3 = 2, so both branches run; flags 1 gives l1 = 1, so
        // only the adapter is set.
        long l1 = flags & 3;
        if ((flags & 2) != 0) {
            imageView.setOnClickListener(imageClickHandler);
            titleView.setOnClickListener(textClickHandler);
            
            subtitleView.setOnClickListener(restoreClickHandler);
        }
        if (l1 != 0) {
            // viewModel is read when the pass runs, not when it is assigned; a null view model
            // leaves the list with no adapter.
            recyclerView.setAdapter(viewModel != null ? viewModel.navigator : null);
        }
    }

    @Override
    public final void onClick(int viewId) {
    }
}
