package ads;

import com.google.android.gms.internal.ads.zzbmh;

// Stand-in for a Google Mobile Ads request of native ad assets: the callback told when it is done.
public final class AdCompleteHolder {
    public final zzbmh callback;

    public AdCompleteHolder(zzbmh callback) {
        this.callback = callback;
    }
}
