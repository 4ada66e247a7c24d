package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' LoadAdError: why an ad request failed.
public final class LoadAdError extends AdError {
    /** The request found no ad, which is how every request ends without the ads SDK. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Takes no cause or response info, unlike the SDK's constructor.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
