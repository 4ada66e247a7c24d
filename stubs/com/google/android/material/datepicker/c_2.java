package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Material's date picker CalendarConstraints under the short name the merged code
// uses: the first and last month shown, the month opened at, the day validator and the first day
// of the week. parcel.creators.ParcelCreator(18) reads it back in this order.
public final class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new parcel.creators.ParcelCreator(18);
    public final p_2 start;
    public final p_2 end;
    public final b_2 validator;
    public final p_2 openAt;
    public final int firstDayOfWeek;

    /**
     * Material's CalendarConstraints throws when start is after end or openAt lies outside them;
     * nothing is checked here.
     */
    public c_2(p_2 start, p_2 end, b_2 validator, p_2 openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) start, 0);
        dest.writeParcelable((Parcelable) end, 0);
        dest.writeParcelable((Parcelable) openAt, 0);
        dest.writeParcelable(validator, 0);
        dest.writeInt(firstDayOfWeek);
    }
}
