/*
 * A Callable that turns each entry of skus into a SkuDetails by passing it, cast to String, to the
 * SkuDetails constructor. It then posts listener.b, with a fixed k_2 and the list, through
 * client.g(), so the listener runs there rather than on the thread that calls call. call itself
 * returns null.
 */
package app.sync;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import m3.d_2;
import m3.k_2;
import m3.w_2;

/**
 * The SKU details query that the billing client runs on its own thread: the store answers with
 * the details of each SKU asked, and the listener hears them on the client's handler.
 */
public final class b4_2 implements Callable {
    public final d_2 client;
    public final String skuType;
    public final ArrayList skus;
    public final w_2 listener;

    public b4_2(d_2 client, String skuType, ArrayList skus, w_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        ArrayList details = new ArrayList();
        for (Object sku : skus) {
            details.add(new SkuDetails((String) sku));
        }
        client.g().post(() -> listener.b(new k_2(0, ""), details));
        return null;
    }
}
