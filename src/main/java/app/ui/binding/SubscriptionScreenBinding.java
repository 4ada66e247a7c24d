/*
 * Binds the subscription screen. mapBindings fills 39 slots, with mapped ids in 4 to 38 and tagged
 * views in 0 to 3; the base class keeps 27 of them, and the constructor makes two click handlers
 * with this binding as their callback. The queued pass sets the view model's navigator adapter and
 * attaches handler 1 to relativeLayout1 and handler 2 to relativeLayout2. onClick branches on the
 * id: 1 asks Firestore for the signed-in user's in-app records, 2 builds one-month purchase
 * parameters from the view model's product list and posts them to pendingStatus, or else sends the
 * user to login or shows an internet error.
 */
package app.ui.binding;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClickListener;
import app.billing.SubscriptionViewModel;
import app.callback.ClickCallback;
import app.multiplex.ArrayStoreWriter;
import c9.q_2;
import c9.y0_2;
import app.config.TaskResultHandler;
import m3.i_2;
import m3.f_2;
import m3.g_2;
import playbilling.PriceGroup;
import playbilling.PriceBlock;
import app.guessword.MultiTypeDelegate;
import app.util.AppUtils;

import analytics.AnalyticsTracker;

import com.seltavik.ld.lang.punjabi.R;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionScreenBinding extends SubscriptionScreenBindingBase implements ClickCallback {
    /**
     * Slot 0 is the root, and slots 1 to 3 come from layout tags; these four are exactly the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    
    public final ClickListener subscribeClickHandler;
    
    public final ClickListener restoreClickHandler;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.iv_transparent, 4);
        viewIdMap.put(R.id.progress_bar, 5);
        viewIdMap.put(R.id.custom_toolbar, 6);
        viewIdMap.put(R.id.custom_bar, 7);
        viewIdMap.put(R.id.toolbar_title, 8);
        viewIdMap.put(R.id.img_restore, 9);
        viewIdMap.put(R.id.txt_restore, 10);
        viewIdMap.put(R.id.rl_inApp_subs, 11);
        viewIdMap.put(R.id.rl_inApp, 12);
        viewIdMap.put(R.id.rl_txt_inApp, 13);
        viewIdMap.put(R.id.txt_inApp, 14);
        viewIdMap.put(R.id.rl_subs, 15);
        viewIdMap.put(R.id.rl_txt_subs, 16);
        viewIdMap.put(R.id.txt_subs, 17);
        viewIdMap.put(R.id.ll_image_title, 18);
        viewIdMap.put(R.id.img_subs_monthly, 19);
        viewIdMap.put(R.id.txt_subs_title, 20);
        viewIdMap.put(R.id.txt_subs_description, 21);
        viewIdMap.put(R.id.rl_onemonth_purchased, 22);
        viewIdMap.put(R.id.rl_one_month, 23);
        viewIdMap.put(R.id.txt_subs_month, 24);
        viewIdMap.put(R.id.rl_subs_purchased_top_up, 25);
        viewIdMap.put(R.id.rl_subs_purchased, 26);
        viewIdMap.put(R.id.txt_purchased, 27);
        viewIdMap.put(R.id.img_purchased, 28);
        viewIdMap.put(R.id.rl_top_up, 29);
        viewIdMap.put(R.id.txt_top_up, 30);
        viewIdMap.put(R.id.txt_auto_renew, 31);
        viewIdMap.put(R.id.rl_subs_price, 32);
        viewIdMap.put(R.id.txt_subs_price, 33);
        viewIdMap.put(R.id.txt_subs_buy, 34);
        viewIdMap.put(R.id.txt_subs_note, 35);
        viewIdMap.put(R.id.rl_loadingProgress, 36);
        viewIdMap.put(R.id.loading_progress_bar, 37);
        viewIdMap.put(R.id.txt_loading, 38);
    }

    public SubscriptionScreenBinding(View view) {
        this(view, mapBindings(null, view, 39, null, viewIdMap));
    }

    private SubscriptionScreenBinding(View view, Object[] os) {
        // Passes 27 views in the base constructor's parameter order: slots 1 and 3 become
        // relativeLayout1 and relativeLayout2, and slot 2 becomes the RecyclerView.
        super(view, (Toolbar) os[6], (RecyclerView) os[2], (ImageView) os[4], (ProgressBar) os[5], (RelativeLayout) os[12], (RelativeLayout) os[11], (RelativeLayout) os[36], (RelativeLayout) os[23], (RelativeLayout) os[1], (RelativeLayout) os[3], (RelativeLayout) os[15], (RelativeLayout) os[32], (RelativeLayout) os[25], (TextView) os[8], (TextView) os[31], (TextView) os[14], (TextView) os[38], (TextView) os[27], (TextView) os[10], (TextView) os[17], (TextView) os[34], (TextView) os[21], (TextView) os[24], (TextView) os[35], (TextView) os[33], (TextView) os[20], (TextView) os[30]);
        LinearLayout componentCustomBar = (LinearLayout) os[7];
        Toolbar componentCustomToolbar = (Toolbar) os[6];
        ImageView componentImgPurchased = (ImageView) os[28];
        ImageView componentImgRestore = (ImageView) os[9];
        ImageView componentImgSubsMonthly = (ImageView) os[19];
        RecyclerView componentRecyclerView = (RecyclerView) os[2];
        ImageView componentTransparentImage = (ImageView) os[4];
        LinearLayout componentLlImageTitle = (LinearLayout) os[18];
        ProgressBar componentLoadingProgressBar = (ProgressBar) os[37];
        ProgressBar componentProgressBar = (ProgressBar) os[5];
        RelativeLayout componentRlInApp = (RelativeLayout) os[12];
        RelativeLayout componentRlInAppSubs = (RelativeLayout) os[11];
        RelativeLayout componentRlLoadingProgress = (RelativeLayout) os[36];
        RelativeLayout componentRlOneMonth = (RelativeLayout) os[23];
        RelativeLayout componentRlOnemonthPurchased = (RelativeLayout) os[22];
        RelativeLayout componentRelativeLayout1 = (RelativeLayout) os[1];
        RelativeLayout componentRelativeLayout2 = (RelativeLayout) os[3];
        RelativeLayout componentRlSubs = (RelativeLayout) os[15];
        RelativeLayout componentRlSubsPrice = (RelativeLayout) os[32];
        RelativeLayout componentRlSubsPurchased = (RelativeLayout) os[26];
        RelativeLayout componentRlSubsPurchasedTopUp = (RelativeLayout) os[25];
        RelativeLayout componentRlTopUp = (RelativeLayout) os[29];
        RelativeLayout componentRlTxtInApp = (RelativeLayout) os[13];
        RelativeLayout componentRlTxtSubs = (RelativeLayout) os[16];
        TextView componentTxtToolbarTitle = (TextView) os[8];
        TextView componentTxtAutoRenew = (TextView) os[31];
        TextView componentTxtInApp = (TextView) os[14];
        TextView componentTxtLoading = (TextView) os[38];
        TextView componentTxtPurchased = (TextView) os[27];
        TextView componentTxtRestore = (TextView) os[10];
        TextView componentTxtSubs = (TextView) os[17];
        TextView componentTxtSubsBuy = (TextView) os[34];
        TextView componentTxtSubsDescription = (TextView) os[21];
        TextView componentTxtSubsMonth = (TextView) os[24];
        TextView componentTxtSubsNote = (TextView) os[35];
        TextView componentTxtSubsPrice = (TextView) os[33];
        TextView componentTxtSubsTitle = (TextView) os[20];
        TextView componentTxtTopUp = (TextView) os[30];
        componentRecyclerView.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        componentRelativeLayout1.setTag(null);
        componentRelativeLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 are the case numbers that onClick switches on, so adding a handler also
        // needs a matching case there.
        restoreClickHandler = new ClickListener(this, 2, 2);
        subscribeClickHandler = new ClickListener(this, 1, 2);
        synchronized (this) {
            // The value 2 sets the bit that executeBindings reads for both the adapter and the
            // handlers, so the first pass does both.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /** Tells the observers of this binding's properties that viewModel changed; none registers here. */
    public final void notifyViewModelChanged() {
    }

    /** Runs the pending bindings (the view model's adapter, the handlers) on the root's queue. */
    public final void scheduleRebind() {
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

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        SubscriptionViewModel subscriptionViewModel = viewModel;
        // Example: flags 2 gives l1 = 2 & 3 = 2, so the adapter is set, and 2 & 2 attaches both
        // handlers; flags 1 would set only the adapter.
        long l1 = flags & 3;
        if (l1 != 0) {
            // The view model is dereferenced without a null check, so viewModel has to be assigned
            // before this pass runs.
            recyclerView.setAdapter(subscriptionViewModel.navigator);
        }
        if ((flags & 2) != 0) {
            relativeLayout1.setOnClickListener(subscribeClickHandler);
            relativeLayout2.setOnClickListener(restoreClickHandler);
        }
        
    }

	@Override
	public final void onClick(int viewId) {
		// 1: restore purchases from Firestore, 2: buy the one-month subscription
		switch (viewId) {
		// Restore path: it does nothing while viewModel is null; otherwise it logs the click and,
		// only when FirebaseAuth.getInstance().f is non-null, starts the Firestore read.
		case 1: {
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                if (subscriptionViewModel != null) {
                    AnalyticsTracker.getInstance(subscriptionViewModel.context);
                    AnalyticsTracker.logEvent("premium_restore_clicked");
                    Context context = subscriptionViewModel.context;
                    // Wraps the view model as the callback that TaskResultHandler receives.
                    MultiTypeDelegate callback = new MultiTypeDelegate(subscriptionViewModel, 6);
                    Log.d("NewSubscriptions", "call to method getInAppAndSubDetailsFromFirebase.");
                    ArrayList list = new ArrayList<>();
                    FirebaseFirestore firestore = FirebaseFirestore.d();
                    // When f is null, the click ends after the analytics event and the log line,
                    // and nothing is queried.
                    if (FirebaseAuth.getInstance().f != null) {
                        // The result arrives asynchronously in TaskResultHandler, along with a
                        // fresh empty list, the context and the callback.
                        firestore.b("user_detail").d(FirebaseAuth.getInstance().f.userData.uid).a("inapp_details")
                                .c("Punjabi", "app_name").a().addOnCompleteListener(new TaskResultHandler(list, context, callback, 0));
                    }
                }
			break;
		}
		// Purchase path: with no view model nothing happens; otherwise f must be non-null and
		// f.j() false, or the user is sent to login instead.
		case 2: {
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                if (subscriptionViewModel != null) {
                    if (FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j()) {
                        if (AppUtils.isNetworkAvailable(subscriptionViewModel.context)) {
                            // dataLoaded is set before the parameters are built, so later taps
                            // skip this block for as long as it stays true.
                            if (!subscriptionViewModel.dataLoaded) {
                                subscriptionViewModel.dataLoaded = true;
                                ArrayStoreWriter paramsBuilder = new ArrayStoreWriter();
                                MutableLiveData productsData = subscriptionViewModel.singleLangData;
                                // requireNonNull throws if singleLangData holds no list yet, and
                                // get(0) throws if the list is empty.
                                ArrayList products = (ArrayList) productsData.getValue();
                                Objects.requireNonNull(products);
                                // Only the first product is used; with three products in the list,
                                // element 0 is still the one bought.
                                PriceGroup product = (PriceGroup) products.get(0);
                                paramsBuilder.productDetails = product;
                                if (product.a() != null) {
                                    paramsBuilder.offerToken = product.a().b;
                                }
                                // The first PriceGroup's priceBlocks must be non-null and
                                // non-empty, or this step throws.
                                List offers = ((PriceGroup) ((ArrayList) productsData.getValue()).get(0)).priceBlocks;
                                Objects.requireNonNull(offers);
                                // The parameters carry the first price block's token, because this
                                // assignment comes after the one taken from product.a().
                                paramsBuilder.offerToken = ((PriceBlock) offers.get(0)).offerToken;
                                // Checks the two values that the product params need before g_2 is
                                // built from paramsBuilder.
                                zzm.zzc((PriceGroup) paramsBuilder.productDetails,
                                        "ProductDetails is required for constructing ProductDetailsParams.");
                                zzm.zzc((String) paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
                                g_2 productParams = new g_2(paramsBuilder);
                                int marker = q_2.b;
                                // The single product params become a one-element sequence, which
                                // is copied into flowBuilder.d as an ArrayList before
                                // flowBuilder.c() builds flowParams.
                                y0_2 paramsSequence = new y0_2(productParams);
                                f_2 flowBuilder = new f_2(0);
                                flowBuilder.d = new ArrayList<>(paramsSequence);
                                i_2 flowParams = flowBuilder.c();
                                AnalyticsTracker.getInstance(subscriptionViewModel.context);
                                AnalyticsTracker.logEvent("user_action", "premium_item_clicked",
                                        "premium_hsubs_one_month_purchase_called");
                                // postValue delivers flowParams to pendingStatus observers on the
                                // main thread; this method does not start a billing flow itself.
                                subscriptionViewModel.pendingStatus.postValue(flowParams);
                            }
                        } else {
                            // Without a network, the view model shows its error and dataLoaded is
                            // left unchanged.
                            subscriptionViewModel.showInternetError();
                        }
                    } else {
                        // Records that login was opened from this page, then opens the login
                        // screen; apply() writes the preference asynchronously.
                        subscriptionViewModel.prefsEditor.putBoolean("login_from_subscription_page", true).apply();
                        AppUtils.openLogin(subscriptionViewModel.context);
                    }
                }
			break;
		}
		}
	}
}
