/*
 * Reward options type whose constructor ignores its flag and two integers.
 */
package ads.mediation;

import common.LocaleCompat;

public final class RewardOptions extends LocaleCompat {
    public RewardOptions(boolean z, int i, int i2) {
    }
}
