package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Material's DateValidatorPointForward under the short name the merged code uses:
// days from a point in time on may be picked.
public final class d_2 implements b_2 {
    public static final Parcelable.Creator<d_2> CREATOR = new parcel.creators.ParcelCreator(19);
    public final long point;

    public d_2(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
