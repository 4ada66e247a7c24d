package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Material's date picker Month under the short name the merged code uses (the
// Material version that builds here keeps Month private to its package): a year and a month.
// parcel.creators.ParcelCreator(20) reads it back, the year first.
public final class p_2 implements Parcelable {
    public static final Parcelable.Creator<p_2> CREATOR = new parcel.creators.ParcelCreator(20);
    public final int year;
    public final int month;

    public p_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static p_2 a(int year, int month) {
        return new p_2(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
