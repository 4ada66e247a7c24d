package playbilling;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.billing.PurchaseListener;
import m3.p_2;

// Stand-in for Google Play Billing's BillingClient (the billing library is not served here). It
// answers unpaid: the connection succeeds, product details come back for the product ids asked,
// at the prices of the store's catalog below, purchase queries find only the purchases a test put
// in with addPurchase, and every purchase flow ends cancelled by the user. Replies arrive on the
// main thread, as the library delivers them.
public class BillingClientWrapper {
    /** The store's catalog: the price of each product; any other product id costs DEFAULT_PRICE. */
    public static final Map<String, String> PRICES = new HashMap<>();
    public static final String DEFAULT_PRICE = "$1.49";
    /** The purchases owned, by product type ("inapp", "subs"). Only a test adds to it. */
    private static final Map<String, List<Purchase>> OWNED = new HashMap<>();

    static {
        PRICES.put("com.seltavik.ld.lang.removeads", "$2.49");
        PRICES.put("com.seltavik.ld.lang.ads", "$1.49");
        PRICES.put("com.seltavik.ld.lang.subscription_onemonth", "$9.99");
    }

    public final Context context;
    public final PurchaseUpdateListener purchasesListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingClientWrapper(Context context, PurchaseUpdateListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: records a purchase of the given product type as owned. */
    public static synchronized void addPurchase(String productType, Purchase purchase) {
        OWNED.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
    }

    /** The purchases owned of the given type, as a new list. */
    public static synchronized ArrayList<Purchase> ownedPurchases(String productType) {
        List<Purchase> owned = OWNED.get(productType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    /** Whether an owned purchase has the token. */
    public static synchronized boolean ownsToken(String purchaseToken) {
        for (List<Purchase> owned : OWNED.values()) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The details the store gives for a product: its price, and a subscription's one offer. */
    public static PriceGroup productDetails(String productId, String productType) {
        String price = PRICES.getOrDefault(productId, DEFAULT_PRICE);
        ArrayList offers = new ArrayList();
        p_2.Offer oneTimeOffer = null;
        if ("subs".equals(productType)) {
            ArrayList phases = new ArrayList();
            phases.add(new PriceText(price));
            offers.add(new PriceBlock(phases, "offer:" + productId));
        } else {
            oneTimeOffer = new p_2.Offer(price, "offer:" + productId);
        }
        return new PriceGroup(productId, productType, oneTimeOffer, offers);
    }

    private static ProductInfo result(int responseCode) {
        return new ProductInfo(responseCode, responseCode == -1 ? "Service disconnected." : "");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingStateListener listener) {
        // Unlike Play Billing, the client is ready at once, before the setup callback runs, and
        // the connection never drops on its own. Only endConnection makes later calls answer -1
        // (service disconnected).
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(0)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String productType, SubscriptionListener listener) {
        ProductInfo answer = result(ready ? 0 : -1);
        ArrayList<Purchase> purchases = ready ? ownedPurchases(productType) : new ArrayList<>();
        mainHandler.post(() -> listener.onPurchasesQueried(answer, purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsRequest request, SkuDetailsListener listener) {
        ArrayList details = new ArrayList();
        if (ready) {
            for (Object product : request.products) {
                ProductDetailsParams params = (ProductDetailsParams) product;
                details.add(productDetails(params.productId, params.productType));
            }
        }
        ProductInfo answer = result(ready ? 0 : -1);
        mainHandler.post(() -> listener.onSkuDetailsResponse(answer, details));
    }

    /** The flow opens (OK) and the user leaves it: the purchases listener hears a cancellation. */
    public ProductInfo launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(-1);
        }
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(new ProductInfo(1, "User canceled."), null));
        return result(0);
    }

    /** OK for the token of an owned purchase, 8 (item not owned) for any other. */
    public void acknowledgePurchase(RequestParams params, PurchaseListener listener) {
        ProductInfo answer = result(!ready ? -1 : ownsToken(params.value) ? 0 : 8);
        mainHandler.post(() -> listener.onPurchaseSuccess(answer));
    }
}
