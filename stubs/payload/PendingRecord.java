package payload;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import signin.parcel.ParcelCreator;

// Stand-in for a record of Google Play services' sign-in internals (renamed; not served here), in
// the tagged parcel form that signin.parcel.ParcelCreator(16) reads back.
public class PendingRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingRecord> CREATOR = new ParcelCreator(16);
    public final int send;
    public final int status;
    public final PendingIntent pending;
    public final int unlock;
    public final Bundle bundle;
    public final byte[] remaining;

    public PendingRecord(int send, int status, PendingIntent pending, int unlock, Bundle bundle, byte[] remaining) {
        this.send = send;
        this.status = status;
        this.pending = pending;
        this.unlock = unlock;
        this.bundle = bundle;
        this.remaining = remaining;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, send);
        SafeParcelWriter.writeInt(dest, 1, status);
        SafeParcelWriter.writeParcelable(dest, 2, pending, flags, false);
        SafeParcelWriter.writeInt(dest, 3, unlock);
        SafeParcelWriter.writeBundle(dest, 4, bundle, false);
        SafeParcelWriter.writeByteArray(dest, 5, remaining, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
