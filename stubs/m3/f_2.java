package m3;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

// Stand-in for Google Play Billing's BillingFlowParams.Builder: d holds the product details params
// (g_2) to buy, e the SKU details. The same renamed class also serves the ads SDK's overlay
// listener state (a, b, c and the events h and i), which is only logged here.
public final class f_2 {
    public final int kind;
    public ArrayList d;
    public ArrayList e;
    /** The overlay's session id. */
    public String a;
    public Object b;
    public boolean c;

    public f_2(int kind) {
        this.kind = kind;
    }

    /** The flow params of the products or SKUs set. */
    public i_2 c() {
        // With nothing set this stub still builds; Play Billing's build() throws
        // IllegalArgumentException instead.
        return new i_2(d == null ? new ArrayList() : new ArrayList(d), e == null ? new ArrayList() : new ArrayList(e));
    }

    public void h(String event) {
        i(event, null);
    }

    public void i(String event, Map params) {
        Log.d("Ads", event + (params == null ? "" : " " + params));
    }
}
