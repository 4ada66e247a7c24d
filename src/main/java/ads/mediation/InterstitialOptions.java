/*
 * Interstitial options type whose constructor ignores its flag and two integers.
 */
package ads.mediation;

import common.LocaleCompat;

public final class InterstitialOptions extends LocaleCompat {
    public InterstitialOptions(boolean z, int i, int i2) {
    }
}
