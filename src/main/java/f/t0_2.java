/*
 * From the fetched product details, takes the first whose id equals the screen's product id,
 * stores it on the activity and replaces the loading state with the price. It touches views, so it
 * has to run on the UI thread.
 */
package f;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import java.util.ArrayList;

/**
 * Runs on the purchase screen's UI thread once the product details were read (kind 10): the
 * details of the screen's product are kept for the purchase flow, its price shows and the loading
 * overlay goes; without them the billing error shows.
 */
public final class t0_2 implements Runnable {
    public final int kind;
    public final SingleLanguageBePro activity;
    public final ArrayList details;

    public t0_2(int kind, SingleLanguageBePro activity, ArrayList details) {
        this.kind = kind;
        this.activity = activity;
        this.details = details;
    }

    @Override
    public final void run() {
        for (Object detail : details) {
            if (((SkuDetails) detail).sku.equals(activity.targetLanguageConvertAction)) {
                activity.skuDetails = (SkuDetails) detail;
                // The text shown is the activity's priceLabel, not a value read from the details.
                activity.priceText.setText(activity.priceLabel);
                activity.progressBar.setVisibility(View.GONE);
                activity.transparentImage.setVisibility(View.GONE);
                return;
            }
        }
        // Also reached when details is empty.
        activity.showBillingError();
    }
}
