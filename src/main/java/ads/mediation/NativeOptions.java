/*
 * Native options type whose constructor ignores its flag and two integers.
 */
package ads.mediation;

import common.LocaleCompat;

public final class NativeOptions extends LocaleCompat {
    public NativeOptions(boolean z, int i, int i2) {
    }
}
