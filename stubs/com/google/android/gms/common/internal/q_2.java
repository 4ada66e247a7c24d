package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

// Stand-in for a Play services parcelable record that the app's creators only nest in others. No
// field of it is read, so it carries none.
public final class q_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<q_2> CREATOR = new Parcelable.Creator<q_2>() {
        @Override
        public q_2 createFromParcel(Parcel source) {
            return new q_2();
        }

        @Override
        public q_2[] newArray(int size) {
            return new q_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
