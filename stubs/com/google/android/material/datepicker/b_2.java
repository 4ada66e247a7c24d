package com.google.android.material.datepicker;

import android.os.Parcelable;

// Stand-in for Material's date picker DateValidator under the short name the merged code uses:
// tells whether a day (milliseconds since the epoch) may be picked.
public interface b_2 extends Parcelable {
    boolean isValid(long date);
}
