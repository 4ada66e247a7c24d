package d7;

import m3.k_2;

// Stand-in for Google Play Billing's event of a failed call, as its logger records it: why the
// call failed, which call it was, and the result.
public final class g_2 {
    public final int reason;
    public final int operation;
    public final k_2 result;

    public g_2(int reason, int operation, k_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static g_2 O(int reason, int operation, k_2 result) {
        return new g_2(reason, operation, result);
    }

    @Override
    public String toString() {
        return "billing call " + operation + " failed (" + reason + "): " + result.a + " " + result.b;
    }
}
