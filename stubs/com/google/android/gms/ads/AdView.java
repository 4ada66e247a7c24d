package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for Google Mobile Ads' banner view. There is no ad server here, so a load is never
// filled: the view keeps no ad and shows nothing, as a banner whose request found no ad.
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // A second call is allowed here, unlike the SDK, which throws IllegalStateException when
        // the size is set twice; setAdUnitId is the same.
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests a banner for the unit; unfilled, the view stays empty. */
    public void loadAd(Object adRequest) {
        removeAllViews();
    }
}
