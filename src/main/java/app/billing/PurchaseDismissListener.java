/*
 * Resets the host's purchase state when the dialog closes. The purchased title and id lists are
 * dropped when they hold entries, go_for_purchase is set back to true, and the stored dialog is
 * dismissed.
 */
package app.billing;

import android.app.Dialog;
import android.content.DialogInterface;

public final class PurchaseDismissListener implements DialogInterface.OnDismissListener {
    public final SubscriptionViewModel host;
    public final Dialog dialog;

    public PurchaseDismissListener(final SubscriptionViewModel host, final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
         // An empty list is left as it is; only a list with entries is replaced by null.
         if (host.purchasedTitles != null && host.purchasedTitles.size() > 0) {
             host.purchasedTitles = null;
        }
        if (host.purchasedProductIds != null && host.purchasedProductIds.size() > 0) {
             host.purchasedProductIds = null;
        }
        host.prefsEditor.putBoolean("go_for_purchase", true).apply();
        dialog.dismiss();
    }
}
