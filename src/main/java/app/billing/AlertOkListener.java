/*
 * Runnable that refreshes a NewSubscriptionsActivity screen for a user who holds a purchase. It
 * rebuilds the plan list into the view model's adapter, then compares the current time with a
 * threshold to choose between the active and expired cards. It also sets the title and price and
 * shows or hides the login prompt. Plan rows come from productsData when it holds a value,
 * otherwise from the activity's built-in product list. The threshold is 48 hours after the
 * purchase's c() value when the subscription table is empty, else one day before the stored expiry
 * time.
 */
package app.billing;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.words.AppDataManager;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import playbilling.PriceBlock;
import playbilling.PriceGroup;
import playbilling.PriceText;

import app.model.SubscriptionDetail;

public final class AlertOkListener implements Runnable {
    public final NewSubscriptionsActivity activity;
    /**
     * Title used whenever the expired branch is not taken.
     */
    public final String defaultMessage;
    /**
     * Holds the product details list; a null value makes run fall back to buildProductList.
     */
    public final MutableLiveData productsData;
    /**
     * Only its c() value is read, and only when the subscription table is empty.
     */
    public final Purchase purchase;
    /**
     * Holds a list of PriceGroup; the first group's first block's first pricing phase supplies the
     * price text.
     */
    public final MutableLiveData subscriptionsData;

    public AlertOkListener(NewSubscriptionsActivity activity, String message, MutableLiveData productsData, Purchase purchase, MutableLiveData subscriptionsData) {
        this.activity = activity;
        this.defaultMessage = message;
        this.productsData = productsData;
        this.purchase = purchase;
        this.subscriptionsData = subscriptionsData;
    }

    @Override
    public final void run() {
        String lblSubsSingleMsg;
        String str;
        int defaultState = this.activity.DEFAULT_STATE;
        // setPlansVisible is called with true before the adapter swap and with false after it.
        this.activity.setPlansVisible(true);
        ArrayList inApppackageArrayList = new ArrayList<>();
        // Only a null value falls back to buildProductList; an empty list is still passed to
        // buildSkuItems.
        if (((ArrayList) this.productsData.getValue()) != null) {
            ArrayList inApppackageArrayList2 = this.activity.buildSkuItems((List) this.productsData.getValue());
            inApppackageArrayList = inApppackageArrayList2;
        } else {
            ArrayList arrayListBuildProductList = this.activity.buildProductList();
            inApppackageArrayList = arrayListBuildProductList;
        }
        Log.d("NewSubscriptions", "setAdapterDetailPurchased inApppackageArrayList size :- " + inApppackageArrayList.size());
        SubscriptionViewModel viewModel = this.activity.subscriptionViewModel;
        // The same list object is stored on the view model and on its adapter, so both refer to
        // one list.
        viewModel.productList = inApppackageArrayList;
        UpgradeCardAdapter adapter = viewModel.navigator;
        ArrayList previousItems = adapter.items;
        adapter.items = inApppackageArrayList;
        // notify the adapter: a first list by its size, a replaced list as a whole
        if (previousItems == null) {
            adapter.notifyItemRangeInserted(0, inApppackageArrayList.size());
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.owner = this.activity;
        this.activity.setPlansVisible(false);
        this.activity.binding.recyclerView.setAdapter(adapter);
        SubscriptionDetail subscriptionDetail = null;
        // Stays 0 when the table is not empty but no detail is found, so the check below always
        // passes and the default title is shown without touching the cards.
        long currenntTime = 0;
        if (AppDataManager.getInstance(ActionBarHomeActivity.appContext).isSubscriptionTableEmpty()) {
            // 48 hours is 172_800_000 ms added to the purchase's c() value.
            currenntTime = this.purchase.c() + TimeUnit.HOURS.toMillis(48L);
            Log.i("NewSubscriptions", "setCardDetails :- subscription is empty");
        } else {
            subscriptionDetail = AppDataManager.getInstance(this.activity).getSubscriptionDetail();
            if (subscriptionDetail != null) {
                Log.i("NewSubscriptions", "subscription detail get from db is not null");
                // One day is 86_400_000 ms, so an expireTime of 90_000_000 gives a threshold of
                // 3_600_000.
                currenntTime = subscriptionDetail.expireTime - TimeUnit.DAYS.toMillis(1L);
            } else {
                Log.i("NewSubscriptions", "subscription detail get from db is null");
            }
            Log.i("NewSubscriptions", "setCardDetails :- subscription is not empty." + (System.currentTimeMillis() >= currenntTime));
        }
        // Example: expireTime 1_000_000_000 gives a threshold of 913_600_000. At now 950_000_000
        // the active card is shown with the price. From now 1_000_000_000 on, the expired card and
        // renew button appear under the lblSubsSingleMsg label.
        if (System.currentTimeMillis() >= currenntTime) {
            if (subscriptionDetail != null) {
                // An expireTime of 0 counts as not expired and keeps the active card.
                if (subscriptionDetail.expireTime != 0 && System.currentTimeMillis() >= subscriptionDetail.expireTime) {
                    lblSubsSingleMsg = ActionBarHomeActivity.labels.get("lblSubsSingleMsg");
                    // setVisibility 8 is View.GONE and 0 is View.VISIBLE.
                    this.activity.binding.activeCard.setVisibility(8);
                    this.activity.binding.expiredCard.setVisibility(0);
                    this.activity.binding.renewButton.setVisibility(0);
                } else {
                    lblSubsSingleMsg = this.defaultMessage;
                    this.activity.binding.activeCard.setVisibility(0);
                    this.activity.binding.expiredCard.setVisibility(8);
                    this.activity.binding.renewButton.setVisibility(8);
                }
            } else {
                Log.i("NewSubscriptions", "subscription detail get from db is null");
                lblSubsSingleMsg = this.defaultMessage;
            }
            this.activity.binding.titleText.setText(lblSubsSingleMsg);
            // The price and a clickable purchase button are set only in this branch; before the
            // threshold they keep their earlier state.
            if (this.subscriptionsData.getValue() != null) {
                str = ((PriceText) ((PriceBlock) ((PriceGroup) ((ArrayList) this.subscriptionsData.getValue()).get(0)).priceBlocks.get(0)).pricingPhases.phaseList.get(0)).text;
            } else {
                // Fallback price text used when no subscription prices have arrived.
                str = "$9";
            }
            this.activity.binding.priceText.setText(str);
            this.activity.binding.purchaseButton.setClickable(true);
            Log.i("NewSubscriptions", "setCardDetails :- subscription is expired after 2 Mins,extend their subscription entitlement without interruption then go for purchase");
        } else {
            this.activity.binding.titleText.setText(this.defaultMessage);
            this.activity.binding.activeCard.setVisibility(0);
            this.activity.binding.expiredCard.setVisibility(8);
            this.activity.binding.renewButton.setVisibility(8);
            Log.i("NewSubscriptions", "setCardDetails :- subscription msg = " + this.defaultMessage);
        }
        // The login prompt is hidden only when FirebaseAuth's f is non-null and its j() returns
        // true.
        if (FirebaseAuth.getInstance().f == null || !FirebaseAuth.getInstance().f.j()) {
            this.activity.binding.loginPrompt.setVisibility(0);
        } else {
            this.activity.binding.loginPrompt.setVisibility(8);
        }
    }
}
