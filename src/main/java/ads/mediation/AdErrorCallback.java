/*
 * Callback that receives an AdError when an ad operation fails.
 */
package ads.mediation;

import com.google.android.gms.ads.AdError;

public interface AdErrorCallback {
    void onFailure(AdError adError);
}
