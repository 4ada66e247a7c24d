package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the Play services helper that writes a call's arguments into its parcel.
public final class zac {
    /** Writes a parcelable argument: 0 for none, else 1 followed by the value. */
    public static void zac(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
