package com.google.android.gms.internal.fido;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Stand-in for the FIDO library's immutable list.
public final class zzau {
    public static List<Object> zzi(Object first, Object second) {
        return Collections.unmodifiableList(Arrays.asList(first, second));
    }
}
