package com.google.android.gms.common.api.internal;

// Stand-in for the Play services API manager: it keeps the helper that resolves availability errors.
public final class s0_2 {
    public final c1_2 c;

    public s0_2(c1_2 availabilityHelper) {
        this.c = availabilityHelper;
    }
}
