/*
 * Banner options type whose constructor ignores its flag and two integers.
 */
package ads.mediation;

import common.LocaleCompat;

public final class BannerOptions extends LocaleCompat {
    public BannerOptions(boolean z, int i, int i2) {
    }
}
