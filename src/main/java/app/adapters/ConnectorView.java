package app.adapters;

import android.view.View;

import app.billing.SubscriptionViewModel;
import app.billing.UpgradeCardAdapter;
import app.words.SubscriptionItem;

import m3.p_2;

/**
 * The buy button of a plan card: the card's product becomes the view model's selection, and the
 * purchase starts through the restore check (which goes on to the purchase flow when nothing of
 * the user's is left to restore).
 */
public final class ConnectorView implements View.OnClickListener {
    /**
     * Reads items and host from the adapter when clicked, not when built.
     */
    public final UpgradeCardAdapter adapter;
    public final int position;
    public final int kind;

    public ConnectorView(UpgradeCardAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up at click time, at the position fixed when this listener was made.
        SubscriptionItem item = (SubscriptionItem) adapter.items.get(position);
        SubscriptionViewModel viewModel = adapter.host;
        // Both selection fields are set before the restore check, so a purchase that follows uses
        // this card's product.
        viewModel.selectedSku = item.productId;
        viewModel.selectedProduct = (p_2) item.productDetails;
        // The product id is passed on as well, for the restore check.
        viewModel.restoreInAppPurchases(item.productId);
    }
}
