/*
 * A parcelable record of a byte array, a string and a boolean, whose fields go out in tag order 2,
 * 3, 1 inside an object header.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(7) reads back.
 */
public class PayloadRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadRecord> CREATOR = new ParcelCreator(7);
    public final byte[] uid;
    public final String subStatusUrl;
    public final boolean cs;

    public PayloadRecord(byte[] uid, String subStatusUrl, boolean cs) {
        this.uid = uid;
        this.subStatusUrl = subStatusUrl;
        this.cs = cs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Each field carries its own id in its header, so the tags rather than the writing order
        // name the fields: id 1 is the boolean even though it comes last.
        SafeParcelWriter.writeByteArray(dest, 2, uid, false);
        SafeParcelWriter.writeString(dest, 3, subStatusUrl, false);
        // The boolean is written as a 4-byte int, matching readBoolean's size check.
        SafeParcelWriter.writeBoolean(dest, 1, cs);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
