package ads.mediation;

import ads.AdError;

/**
 * Single callback that receives the AdError when an ad operation fails.
 */
public interface AdErrorCallback {
    void onFailure(AdError adError);
}
