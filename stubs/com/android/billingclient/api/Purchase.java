package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for Google Play Billing's Purchase: one purchase record, read from the JSON it is made
// of. The billing stand-in never makes one; only a test's own call puts a purchase in. The short
// names are the ones the callers use beside the full ones.
public class Purchase {
    /** The purchase as JSON text. */
    public final String a;
    /** The same JSON, parsed. */
    public final JSONObject c;

    /**
     * Play Billing's constructor also takes the signature; this one keeps none.
     */
    public Purchase(String originalJson) throws JSONException {
        this.a = originalJson;
        this.c = new JSONObject(originalJson);
    }

    /** The order id, or null when the record has none. */
    public String getOrderId() {
        return c.optString("orderId", null);
    }

    public String a() {
        return getOrderId();
    }

    /** 1 for a purchased item (the default), 2 for a pending one. */
    public int getPurchaseState() {
        // Returns the raw JSON value here, while Play Billing maps a purchaseState of 4 to PENDING
        // (2) and any other to PURCHASED (1).
        return c.optInt("purchaseState", 1);
    }

    public int b() {
        return getPurchaseState();
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    public long c() {
        return getPurchaseTime();
    }

    /** The token that acknowledges the purchase, or null when the record has none. */
    public String getPurchaseToken() {
        return c.optString("purchaseToken", null);
    }

    public String d() {
        return getPurchaseToken();
    }

    /** The product ids: the "productIds" array, else the single "productId". */
    public ArrayList getSkus() {
        ArrayList products = new ArrayList();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public ArrayList e() {
        return getSkus();
    }

    public boolean isAutoRenewing() {
        return c.optBoolean("autoRenewing");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
