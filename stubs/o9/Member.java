package o9;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import rpc.core.ParcelReader;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here) that
// the merged parcel creators read as a nested record. No field of it is read, so it is parcelled
// as an empty tagged object.
public class Member extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            int end = ParcelReader.validateObjectHeader(source);
            source.setDataPosition(end);
            return new Member();
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
