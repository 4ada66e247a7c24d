package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// Stand-in for the Play Billing library's immutable list.
public final class zzu {
    /** An unmodifiable copy of the items, in their order. */
    public static List zzj(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
