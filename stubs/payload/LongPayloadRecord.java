package payload;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import signin.parcel.ParcelCreator;

// Stand-in for a record of Google Play services' sign-in internals (renamed; not served here), in
// the tagged parcel form that signin.parcel.ParcelCreator(15) reads back.
public class LongPayloadRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LongPayloadRecord> CREATOR = new ParcelCreator(15);
    public final int id;
    public final String challenge;
    public final int type;
    public final long createdAt;
    public final byte[] candidate;
    public final Bundle bundle;

    public LongPayloadRecord(int id, String challenge, int type, long createdAt, byte[] candidate, Bundle bundle) {
        this.id = id;
        this.challenge = challenge;
        this.type = type;
        this.createdAt = createdAt;
        this.candidate = candidate;
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, id);
        SafeParcelWriter.writeString(dest, 1, challenge, false);
        SafeParcelWriter.writeInt(dest, 2, type);
        SafeParcelWriter.writeLong(dest, 3, createdAt);
        SafeParcelWriter.writeByteArray(dest, 4, candidate, false);
        SafeParcelWriter.writeBundle(dest, 5, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
