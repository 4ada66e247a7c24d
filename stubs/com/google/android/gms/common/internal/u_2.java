package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import signin.parcel.ParcelCreator;

// Stand-in for Play services' telemetry record: a number and a list of records, written in the
// field order that signin.parcel.ParcelCreator's default branch reads back.
public final class u_2 extends AbstractSafeParcelable {
    /** Codes outside 0 to 28 take the creator's default branch, which reads this record. */
    public static final Parcelable.Creator<u_2> CREATOR = new ParcelCreator(-1);

    public final int stub;
    public final List list;

    public u_2(int stub, List list) {
        this.stub = stub;
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, stub);
        SafeParcelWriter.writeTypedList(dest, 2, list, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
