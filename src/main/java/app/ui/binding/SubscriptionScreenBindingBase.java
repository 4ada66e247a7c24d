/*
 * Holds the subscription screen's views for SubscriptionScreenBinding. The constructor takes 27
 * views in a fixed order and stores each in its own field, then gives nine of them a second field
 * name, so two fields can refer to one view. It also finds the banner container by id under the
 * root, and it keeps the view model that the subclass's bindings and clicks read. The views are
 * passed positionally, so the parameter order must match the subclass's slot order exactly.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.SubscriptionViewModel;

import com.seltavik.ld.lang.punjabi.R;

public abstract class SubscriptionScreenBindingBase extends ViewDataBinding {
    
    /**
     * Not final: it is assigned after construction and read by the subclass whenever bindings run
     * and on each click.
     */
    public SubscriptionViewModel viewModel;
    public final Toolbar customToolbar;
    public final RecyclerView recyclerView;
    public final ImageView transparentImage;
    public final ProgressBar progressBar;
    public final RelativeLayout rlInApp;
    public final RelativeLayout rlInAppSubs;
    public final RelativeLayout rlLoadingProgress;
    public final RelativeLayout rlOneMonth;
    /**
     * Slot 1 in the subclass: the restore button's frame. It receives the subscribe handler, id 1,
     * whose click runs the restore.
     */
    public final RelativeLayout relativeLayout1;
    /**
     * Slot 3 in the subclass: the buy button's frame. It receives the restore handler, id 2, whose
     * click runs the purchase.
     */
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout rlSubs;
    public final RelativeLayout rlSubsPrice;
    public final RelativeLayout rlSubsPurchasedTopUp;
    public final TextView txtToolbarTitle;
    public final TextView txtAutoRenew;
    public final TextView txtInApp;
    public final TextView txtLoading;
    public final TextView txtPurchased;
    public final TextView txtRestore;
    public final TextView txtSubs;
    public final TextView txtSubsBuy;
    public final TextView txtSubsDescription;
    public final TextView txtSubsMonth;
    public final TextView txtSubsNote;
    public final TextView txtSubsPrice;
    public final TextView txtSubsTitle;
    public final TextView txtTopUp;
    /** The names that the subscription screen's card and restore listeners read these views under. */
    public final TextView titleText, priceText, renewButton, loginPrompt, progressMessage;
    /**
     * activeCard, expiredCard, purchaseButton and progressOverlay are the same views as
     * rlOneMonth, rlSubsPurchasedTopUp, relativeLayout2 and rlLoadingProgress.
     */
    public final RelativeLayout activeCard, expiredCard, purchaseButton, progressOverlay;
    /** The banner's container, below the plans. */
    public final AdViewBinding adView;

    /** The views of the banner: its container. */
    public static final class AdViewBinding {
        public final ViewGroup adContainerView;

        public AdViewBinding(ViewGroup adContainerView) {
            this.adContainerView = adContainerView;
        }
    }

    /**
     * Each view arrives already cast from the subclass's mapped array, and none is checked for
     * null here.
     */
    public SubscriptionScreenBindingBase(View view, Toolbar componentCustomToolbar, RecyclerView componentRecyclerView, ImageView componentTransparentImage, ProgressBar componentProgressBar, 
    		RelativeLayout componentRlInApp, RelativeLayout componentRlInAppSubs, RelativeLayout componentRlLoadingProgress, RelativeLayout componentRlOneMonth, 
    		RelativeLayout componentRelativeLayout1, RelativeLayout componentRelativeLayout2, RelativeLayout componentRlSubs, RelativeLayout componentRlSubsPrice, 
    		RelativeLayout componentRlSubsPurchasedTopUp, TextView componentTxtToolbarTitle, TextView componentTxtAutoRenew, TextView componentTxtInApp, TextView componentTxtLoading, 
    		TextView componentTxtPurchased, TextView componentTxtRestore, TextView componentTxtSubs, TextView componentTxtSubsBuy, TextView componentTxtSubsDescription, 
    		TextView componentTxtSubsMonth, TextView componentTxtSubsNote, TextView componentTxtSubsPrice, TextView componentTxtSubsTitle, TextView componentTxtTopUp) {
        super(null, view, 0);
        this.customToolbar = componentCustomToolbar;
        this.recyclerView = componentRecyclerView;
        this.transparentImage = componentTransparentImage;
        this.progressBar = componentProgressBar;
        this.rlInApp = componentRlInApp;
        this.rlInAppSubs = componentRlInAppSubs;
        this.rlLoadingProgress = componentRlLoadingProgress;
        this.rlOneMonth = componentRlOneMonth;
        this.relativeLayout1 = componentRelativeLayout1;
        this.relativeLayout2 = componentRelativeLayout2;
        this.rlSubs = componentRlSubs;
        this.rlSubsPrice = componentRlSubsPrice;
        this.rlSubsPurchasedTopUp = componentRlSubsPurchasedTopUp;
        this.txtToolbarTitle = componentTxtToolbarTitle;
        this.txtAutoRenew = componentTxtAutoRenew;
        this.txtInApp = componentTxtInApp;
        this.txtLoading = componentTxtLoading;
        this.txtPurchased = componentTxtPurchased;
        this.txtRestore = componentTxtRestore;
        this.txtSubs = componentTxtSubs;
        this.txtSubsBuy = componentTxtSubsBuy;
        this.txtSubsDescription = componentTxtSubsDescription;
        this.txtSubsMonth = componentTxtSubsMonth;
        this.txtSubsNote = componentTxtSubsNote;
        this.txtSubsPrice = componentTxtSubsPrice;
        this.txtSubsTitle = componentTxtSubsTitle;
        this.txtTopUp = componentTxtTopUp;
        // Second names: titleText is txtSubsDescription, priceText is txtSubsPrice, renewButton is
        // txtTopUp, loginPrompt is txtSubsNote and progressMessage is txtLoading, each one object
        // under two fields.
        this.titleText = componentTxtSubsDescription;
        this.priceText = componentTxtSubsPrice;
        this.renewButton = componentTxtTopUp;
        this.loginPrompt = componentTxtSubsNote;
        this.progressMessage = componentTxtLoading;
        this.activeCard = componentRlOneMonth;
        this.expiredCard = componentRlSubsPurchasedTopUp;
        this.purchaseButton = componentRelativeLayout2;
        this.progressOverlay = componentRlLoadingProgress;
        // findViewById searches the root's hierarchy, so if no ad_container_view is found,
        // adContainerView is null.
        this.adView = new AdViewBinding((ViewGroup) view.findViewById(R.id.ad_container_view));
    }
}
