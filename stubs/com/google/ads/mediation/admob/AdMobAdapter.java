package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

// Stand-in for the Google Mobile Ads AdMob adapter; its class names the extras bundle of a request.
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
