/*
 * Relays a query result from one w_2 to another, the listener given at construction.
 */
package listeners;

import java.util.ArrayList;

import m3.k_2;
import m3.w_2;

/**
 * Kind 5 hands the SKU details that SingleLanguageBePro queried, or the failure, on to the
 * listener that the query was made for.
 */
public final class SkuDetailsHandler implements w_2 {
    public final int kind;
    public final Object target;
    public final w_2 listener;

    public SkuDetailsHandler(int kind, Object target, w_2 listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void b(k_2 result, ArrayList skuDetails) {
        listener.b(result, skuDetails);
    }
}
