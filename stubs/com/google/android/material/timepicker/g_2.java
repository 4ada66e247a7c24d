package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Material's time picker TimeModel under the short name the merged code uses (the
// Material version that builds here has no time picker): hour, minute, selection and format.
public final class g_2 implements Parcelable {
    public static final Parcelable.Creator<g_2> CREATOR = new parcel.creators.ParcelCreator(21);
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public g_2(Parcel source) {
        this.hour = source.readInt();
        this.minute = source.readInt();
        this.selection = source.readInt();
        this.format = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(selection);
        dest.writeInt(format);
    }
}
