/*
 * Ties a Play Billing client to a lifecycle and feeds billing results into LiveData fields and a
 * SubscriptionViewModel. On create it connects; once setup succeeds it queries in-app and
 * subscription purchases and starts product-detail lookups. In-app details are requested one id at
 * a time and collected in skuDetailsList until the count equals expectedSkuCount. Then the
 * subscription id is requested, and its details trigger checkSubscriptionStatus. Purchase updates
 * acknowledge any unacknowledged purchase and post the list to the view model, which must be
 * assigned before these callbacks arrive.
 */
package com.seltavik.ld.lang.subscription.billing;

import app.billing.SubscriptionViewModel;

import analytics.AnalyticsTracker;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.e0_2;

import app.collect.ProductDetailsList;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.AcknowledgeResultListener;

import org.json.JSONObject;

import playbilling.BillingClientWrapper;
import playbilling.BillingFlowParams;
import playbilling.BillingStateListener;
import playbilling.PriceBlock;
import playbilling.PriceGroup;
import playbilling.PriceText;
import playbilling.ProductDetailsParams;
import playbilling.ProductInfo;
import playbilling.PurchaseUpdateListener;
import playbilling.QueryParamsBuilder;
import quicklist.QuickListEntry;
import playbilling.RequestParams;
import playbilling.SkuDetailsListener;
import playbilling.SkuDetailsRequest;
import playbilling.SubscriptionListener;

import app.core.MultiAdapter;

public class NewBillingClientLifecycle implements PurchaseUpdateListener, BillingStateListener, SubscriptionListener, SkuDetailsListener, LifecycleObserver {


    /**
     * processPurchased posts "subs" purchases here; onPurchasesQueried always routes its results
     * to this field.
     */
    public final MutableLiveData subsPurchasesLiveData = new MutableLiveData();
    /**
     * processPurchased posts any type other than "subs" here.
     */
    public final MutableLiveData inAppPurchasesLiveData = new MutableLiveData();
    public final MutableLiveData subsDetailsLiveData = new MutableLiveData();
    public final MutableLiveData inAppDetailsLiveData = new MutableLiveData();
    /**
     * Only the test-product branch of onSkuDetailsResponse posts to this field.
     */
    public final MutableLiveData skuDetailsLiveData = new MutableLiveData();

    public static volatile NewBillingClientLifecycle instance = null;

    public BillingClientWrapper billingClient;

    public final Application application;
    /**
     * Set to the number of in-app ids at the start of each detail round; the in-app phase ends
     * when the collected count reaches it.
     */
    public int expectedSkuCount = 0;
    /**
     * Collects detail responses across asynchronous callbacks; it is replaced at the start of each
     * round and again before the subscription request.
     */
    public ArrayList skuDetailsList = null;
    /**
     * Dereferenced without null checks in purchase-update and detail-error paths, so it must be
     * set before those callbacks fire.
     */
    public SubscriptionViewModel subscriptionViewModel;

    /**
     * Any type other than "inapp" returns the subscription list: "inapp" gives two ids, "subs"
     * gives one. A null type throws NullPointerException.
     */
    public static List<String> getSkuList(String skuType) {
        /*Product ids to query for the given product type*/
        String[] INAPPS_SKUS = new String[]{"com.seltavik.ld.lang.removeads", "com.seltavik.ld.lang.ads"}; // first value is removeAds
        String[] SUB_SKUS = new String[]{"com.seltavik.ld.lang.subscription_onemonth"};

        return skuType.equals("inapp") ? Arrays.asList(INAPPS_SKUS) : Arrays.asList(SUB_SKUS);
    }

    public NewBillingClientLifecycle(Application app) {
        this.application = app;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d("NewSubscriptions", "ON_CREATE");
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        Context context = application;

        // A fresh wrapper is built on every ON_CREATE and replaces any earlier one, so after
        // ON_DESTROY ends a connection the next ON_CREATE starts with a new client.
        if (context != null) {
            billingClient = new BillingClientWrapper(context, this);
        } else {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        if (!billingClient.isReady()) {
            Log.d("NewSubscriptions", "BillingClient: Start connection...");
            // Passing this as the state listener routes the result to onBillingSetupFinished,
            // which then starts every query.
            billingClient.startConnection(this);
        }
    }

    /**
     * In onDestroy(), the billing connection is ended to release resources.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d("NewSubscriptions", "ON_DESTROY");
        // endConnection is called only on a ready client.
        if (billingClient.isReady()) {
            Log.d("NewSubscriptions", "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }

    // BillingStateListener
    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("NewSubscriptions", "onBillingServiceDisconnected");
    }

    // BillingStateListener
    @Override
    public final void onBillingSetupFinished(ProductInfo result) {
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        Log.d("NewSubscriptions", "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        // Code 0 is the Play Billing OK code; any other setup result leaves purchases and details
        // unqueried.
        if (responseCode == 0) {
            // The billing client is ready.
            // Query purchases here.
            if (!billingClient.isReady()) {
                Log.e("NewSubscriptions", "queryPurchases: BillingClient is not ready");
                billingClient.startConnection(this);
            }
            QueryParamsBuilder inAppParamsBuilder = new QueryParamsBuilder(1);
            inAppParamsBuilder.productType = "inapp";
            RequestParams inAppParams = inAppParamsBuilder.build();
            // In-app purchase results go to an e0_2 callback, while subscription results come back
            // to this class through onPurchasesQueried.
            billingClient.queryPurchasesAsync(inAppParams.value, new e0_2(this));

            if (!billingClient.isReady()) {
                Log.e("NewSubscriptions", "queryPurchases: BillingClient is not ready");
                billingClient.startConnection(this);
            }
            QueryParamsBuilder paramsBuilder = new QueryParamsBuilder(1);
            paramsBuilder.productType = "subs";
            RequestParams params = paramsBuilder.build();
            billingClient.queryPurchasesAsync(params.value, this);
            // Detail lookups start without waiting for either purchase query to return.
            querySkuDetails();
        }
    }

    // SubscriptionListener
    @Override
    public final void onPurchasesQueried(ProductInfo response, List purchases) {
        // The response code is not checked; every result is posted as subscription purchases.
        processPurchased("subs", purchases);
    }

    public final void launchBillingFlow(NewSubscriptionsActivity activity, BillingFlowParams params) {
        // Not being ready is only logged; the billing flow is still launched.
        if (!billingClient.isReady()) {
            Log.e("NewSubscriptions", "launchBillingFlow: BillingClient is not ready");
        }
        ProductInfo billingResult = billingClient.launchBillingFlow(activity, params);
        Log.d("NewSubscriptions", "launchBillingFlow: BillingResponse " + billingResult.responseCode + " " + billingResult.debugMessage);
    }

    // PurchaseUpdateListener
    @Override
    public final void onPurchasesUpdated(ProductInfo result, List purchases) {
        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        Log.d("NewSubscriptions", "onPurchasesUpdated: $responseCode $debugMessage");

        // Codes follow Play Billing: 1 user canceled, 12 network error, 7 already owned, 5
        // developer error. Any other non-zero code changes no state.
        if (responseCode == 0) {
            if ((purchases != null)) {
                processPurchases(purchases);
            } else {
                Log.d("NewSubscriptions", "onPurchasesUpdated: null purchase list");
                // A null list goes on to processPurchases, where it clears dataLoaded on the view
                // model.
                processPurchases(null);
            }
        } else if (responseCode == 1) {
            subscriptionViewModel.dataLoaded = false;
            Log.i("NewSubscriptions", "onPurchasesUpdated: User canceled the purchase" + debugMessage);

        } else if (responseCode == 12) { // network error
            subscriptionViewModel.dataLoaded = false;
            Log.i("NewSubscriptions", "onPurchasesUpdated: NETWORK_ERROR the purchase" + debugMessage);

        } else if (responseCode == 7) {
            subscriptionViewModel.dataLoaded = false;
            Log.i("NewSubscriptions", "onPurchasesUpdated: The user already owns this item");
        } else if (responseCode == 5) {
            subscriptionViewModel.dataLoaded = false;
            Log.e("NewSubscriptions", "onPurchasesUpdated: Developer error means that Google Play " +
                    "does not recognize the configuration. If you are just getting started, " +
                    "make sure you have configured the application correctly in the " +
                    "Google Play Console. The SKU product ID must match and the APK you " +
                    "are using must be signed with release keys."
            );
        }
    }

    public final void processPurchased(String skuType, List
            purchases) {
        Log.d("NewSubscriptions", purchases != null ? "processPurchased: " + purchases.size() + " purchase(s)" : "processPurchased: with no purchases");
        // The type match ignores case, and every value other than "subs" selects the in-app
        // LiveData.
        MutableLiveData liveData = skuType.equalsIgnoreCase("subs") ? subsPurchasesLiveData : inAppPurchasesLiveData;

        // postValue lets this run from the billing library's callback threads.
        liveData.postValue(purchases);

    }

    public final void processPurchases(final List purchases) {

        Log.d("NewSubscriptions", purchases != null ? "processPurchases: " + purchases.size() + " purchase(s)" : "processPurchases: with no purchases");
        if (purchases != null) {
            System.out.println("ArrayStore processPurchases method call from NewBillingClientLifecycle after any purchase.");

            int purchasedAcknowledged = 0;
            int  purchasedNotAcknowledged = 0;


            for (Object purchase :  purchases){
                 // loop through the list of purchases found
                JSONObject jsonObject = ((Purchase) purchase).c;
                // A purchase whose JSON lacks "acknowledged" counts as acknowledged, so no
                // acknowledgement is sent for it.
                boolean isPurchaseAcknowledged = jsonObject.optBoolean("acknowledged", true);

                if (isPurchaseAcknowledged) {
                    purchasedAcknowledged++;
                } else {
                    String purchaseToken = ((Purchase) purchase).d();

                    Log.d("NewSubscriptions", "acknowledgePurchase");
                    if (purchaseToken == null) {
                        // Throwing here ends the loop, but acknowledgements already sent for
                        // earlier purchases stay in flight.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    RequestParams acknowledgePurchaseParams = new RequestParams(0);
                    acknowledgePurchaseParams.value = purchaseToken;
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeResultListener(2));
                    // This counts acknowledgement requests sent, not confirmed acknowledgements.
                    purchasedNotAcknowledged++;
                }

            }
            Log.d("NewSubscriptions", "logAcknowledgementStatus: acknowledged=" + purchasedAcknowledged + " unacknowledged=" + purchasedNotAcknowledged);

            // The full list goes to the view model, already-acknowledged purchases included.
            subscriptionViewModel.pendingMessage.postValue(purchases);
        }else{

            subscriptionViewModel.dataLoaded = false;
        }

    }

    public final void querySkuDetails() {

        ArrayList params = new ArrayList();
        List skuinappList = getSkuList("inapp");

        // With the two in-app ids, this is 2.
        expectedSkuCount = skuinappList.size();

        if (skuDetailsList != null) {
            skuDetailsList = null;
        }

        // A new list starts each round, so responses from an earlier round's list do not mix into
        // it.
        skuDetailsList = new ArrayList();

        // One request per id means responses arrive separately. With two ids, the first response
        // leaves size 1 ≠ 2, and the second makes it 2, which triggers the subscription request.
        for (Object skuinapp :  skuinappList){
            MultiAdapter paramsinapp = new MultiAdapter((Object) null);
            QuickListEntry entry = new QuickListEntry();
            entry.productId = (String) skuinapp;
            entry.productType = "inapp";
            ProductDetailsParams entry_replace =  entry.build();
            ProductDetailsList skuDetailsParams =  new ProductDetailsList(entry_replace);
            paramsinapp.setProductList(skuDetailsParams);

            SkuDetailsRequest skuDetailsRequesti = new SkuDetailsRequest(paramsinapp);
            Log.i("NewSubscriptions", "querySkuDetailsAsync");
            billingClient.querySkuDetailsAsync(skuDetailsRequesti, this);

        }


    }

    // SkuDetailsListener
    public final void onSkuDetailsResponse(ProductInfo result, ArrayList skuDetails) {

        int responseCode = result.responseCode;
        String debugMessage = result.debugMessage;
        String skuType = null;
        String sku = null;

        switch (responseCode) {
            case 0:
                Log.i("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);

                // Each returned product is appended to the shared accumulator; the log reads a
                // subscription's price from its first offer's first pricing phase, and an in-app
                // price from the one-time price.
                for (PriceGroup sDetail : (ArrayList<PriceGroup>) skuDetails) {

                    sku = sDetail.sku;
                    skuType = sDetail.skuType;
                    Log.i("NewSubscriptions", "onSkuDetailsResponse: skuType - " + sDetail.skuType + ", sku - "
                            + sku + ", price :- "+ (skuType.equalsIgnoreCase("subs") ?  ((PriceText) ((PriceBlock) sDetail.priceBlocks.get(0)).pricingPhases.phaseList.get(0)).text :  sDetail.getOneTimePrice().text));
                    skuDetailsList.add(sDetail);
                }

                // the type and id of the last returned product decide the next step
                Log.i("NewSubscriptions", "onSkuDetailsResponse: count " + skuDetailsList.size() + " -- " + expectedSkuCount);
                // An empty response leaves sku null, so nothing is posted and the chain stops.
                if (sku == null) {
                    return;
                }
                // The test product posts the current list and restarts querySkuDetails, which
                // resets the accumulator and expected count.
                if (sku.equals("android.test.purchased")) {
                    Log.d("NewSubscriptions", "onSkuDetailsResponse: skusWithSkuDetail got it for test package.");
                    skuDetailsLiveData.postValue(skuDetailsList);
                    querySkuDetails();
                    return;
                }

                if (skuType.equalsIgnoreCase("inapp") && expectedSkuCount == skuDetailsList.size()) {
                    // The posted list keeps its contents because the field is then pointed at a
                    // new list rather than cleared.
                    inAppDetailsLiveData.postValue(skuDetailsList);
                    List skuList = getSkuList("subs");

                    if (skuDetailsList != null) {
                        skuDetailsList = null;
                    }

                    skuDetailsList = new ArrayList();

                        MultiAdapter params2 = new MultiAdapter((Object) null);
                        QuickListEntry entry2 = new QuickListEntry();
                        // Only the first subscription id is requested.
                        entry2.productId = (String) skuList.get(0);
                        entry2.productType = "subs";
                        ProductDetailsParams entry2_replace =  entry2.build();
                        ProductDetailsList skuDetailsParams2 =  new ProductDetailsList(entry2_replace);

                        params2.setProductList(skuDetailsParams2);


                        SkuDetailsRequest skuDetailsRequest2 = new SkuDetailsRequest(params2);
                        Log.i("NewSubscriptions", "querySkuDetailsAsync");
                        billingClient.querySkuDetailsAsync(skuDetailsRequest2, this);

                    Log.d("NewSubscriptions", "onSkuDetailsResponse: skusWithSkuDetail got it for InAPP and call getSubsDetails method.");
                }
                if (skuType.equalsIgnoreCase("subs")) {

                    Log.d("NewSubscriptions", "onSkuDetailsResponse: subsSkusWithSkuDetail got it for Sub and call subscriptionViewModel.setCardView method.");
                    // setValue, unlike postValue elsewhere, must be called on the main thread.
                    subsDetailsLiveData.setValue(skuDetailsList);
                    subscriptionViewModel.checkSubscriptionStatus();
                }

                return;
            // These codes only log the analytics failure event and return.
            case -2:
            case -1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                trackPurchaseFailure();
                return;
            case 1:
                trackPurchaseFailure();
                Log.i("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return;
            case 2:
                // Code 2 (service unavailable) also makes the view model recheck subscription
                // status before the failure is logged.
                subscriptionViewModel.checkSubscriptionStatus();
                trackPurchaseFailure();
                Log.e("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return;
            case 6:
                trackPurchaseFailure();
                Log.e("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                return;
            // Any other code, such as 12, is logged only, without an analytics event or a
            // view-model change.
            default:
                Log.wtf("NewSubscriptions", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    public final void trackPurchaseFailure() {
        /*Logs a failed premium purchase event*/
        AnalyticsTracker analytics = AnalyticsTracker.getInstance(application.getApplicationContext());
        // Uses the application context, so it does not depend on any activity being alive.
        analytics.logEvent("user_action", "premium_item_clicked", "premium_purchase_fail");
    }

}
