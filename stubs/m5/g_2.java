package m5;

import app.listeners.k3_2;

// Stand-in for Google Mobile Ads' AdRequest (no ads SDK here): the request that an ad load is
// given, made from its builder.
public final class g_2 {
    public final k3_2 builder;

    public g_2(k3_2 builder) {
        this.builder = builder;
    }
}
