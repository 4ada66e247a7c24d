/*
 * Posted to run on the UI thread. It reads the screen from callbacks.host, so that host must be a
 * SingleLanguageBePro.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.SingleLanguageBePro;

/**
 * Runs on the purchase screen's UI thread after the user's purchases were read (callbacks.host is
 * the screen): kind 0 (the product is not among them) and kind 1 (there are none) open the
 * purchase flow of the product; kind 2 (the billing service did not answer) shows the billing
 * error.
 */
public final class PurchaseUiAction implements Runnable {
    public final ActionCallbacks callbacks;
    public final int kind;

    public PurchaseUiAction(ActionCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SingleLanguageBePro activity = (SingleLanguageBePro) this.callbacks.host;
        switch (this.kind) {
            case 0:
            case 1:
                // The purchase starts from the skuDetails the screen already holds, so they must
                // be loaded before this runs.
                SingleLanguageBePro.startPurchase(activity, activity.skuDetails);
                return;
            // Every kind other than 0 and 1, not only 2, shows the billing error.
            default:
                activity.showBillingError();
        }
    }
}
