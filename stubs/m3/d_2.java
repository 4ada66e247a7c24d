package m3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.billing.PurchaseListListener;
import app.billing.PurchaseListener;
import app.multiplex.l_2;
import playbilling.BillingClientWrapper;
import playbilling.BillingStateListener;
import playbilling.ProductInfo;

// Stand-in for Google Play Billing's BillingClient as the single-language purchase screen drives
// it. Like playbilling.BillingClientWrapper it answers unpaid: the connection succeeds, purchase
// queries find only what a test put in, and a purchase flow ends cancelled by the user.
public final class d_2 {
    public final Context context;
    public final s_2 purchasesListener;
    /** The logger of failed calls. */
    public final l_2 f = new l_2(0, 0);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    public d_2(Context context, s_2 purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** startConnection: the listener hears OK on the main thread. */
    public void f(BillingStateListener listener) {
        // Always succeeds at once in this stub; Play Billing binds to the Play Store's billing
        // service and can report it unavailable.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new ProductInfo(0, "")));
    }

    /** isReady. */
    public boolean c() {
        return ready;
    }

    /** endConnection. */
    public void b() {
        ready = false;
        executor.shutdown();
    }

    /** The main thread's handler, where replies are delivered. */
    public Handler g() {
        return mainHandler;
    }

    /** The result of a call that did not go through: disconnected, or timed out while connected. */
    public k_2 i() {
        return ready ? new k_2(-3, "Timeout communicating with service.") : z_2.k;
    }

    /**
     * Runs task on the client's thread; onTimeout runs on handler if it has not finished within
     * timeoutMillis. Null when the task could not be started.
     */
    public Future k(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** launchBillingFlow: the flow opens and the user leaves it, cancelled. */
    public k_2 d(Activity activity, i_2 params) {
        if (!ready) {
            return z_2.k;
        }
        // In this stub the activity and params are ignored and every flow ends USER_CANCELED; Play
        // Billing opens the purchase screen for the products in params and reports what the user
        // actually did.
        mainHandler.post(() -> purchasesListener.u(new k_2(1, "User canceled."), null));
        return new k_2(0, "");
    }

    /** queryPurchasesAsync: the owned purchases of the type, on the main thread. */
    public void queryPurchases(String productType, PurchaseListListener listener) {
        ProductInfo answer = new ProductInfo(ready ? 0 : -1, "");
        List purchases = BillingClientWrapper.ownedPurchases(ready ? productType : "");
        mainHandler.post(() -> listener.onPurchaseResult(answer, purchases));
    }

    /** acknowledgePurchase: OK for an owned purchase's token, 8 (item not owned) for any other. */
    public void a(b_2 params, PurchaseListener listener) {
        ProductInfo answer = new ProductInfo(!ready ? -1 : BillingClientWrapper.ownsToken(params.a) ? 0 : 8, "");
        mainHandler.post(() -> listener.onPurchaseSuccess(answer));
    }
}
