/*
 * Video options type whose constructor ignores its flag and two integers.
 */
package ads.mediation;

import common.LocaleCompat;

public final class VideoOptions extends LocaleCompat {
    public VideoOptions(boolean z, int i, int i2) {
    }
}
