package adsconfig;

import com.google.android.gms.internal.ads.zzbcu;

// Stand-in for Google Mobile Ads' store of its feature flags. No server configuration reaches
// it here, so every flag reads its default value.
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Values flags = new Values();

    /** The flag values. */
    public static final class Values {
        public Object zza(zzbcu flag) {
            return flag.zze();
        }
    }
}
