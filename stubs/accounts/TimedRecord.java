package accounts;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import signin.parcel.ParcelCreator;

// Stand-in for a record of Google Play services' sign-in internals (renamed; not served here), in
// the tagged parcel form that signin.parcel.ParcelCreator(22) reads back.
public class TimedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedRecord> CREATOR = new ParcelCreator(22);
    public final int id;
    public final long deadline;
    public final String status;
    public final int listenerHash;
    public final int callHash;
    public final String clientKey;

    public TimedRecord(int id, long deadline, String status, int listenerHash, int callHash, String clientKey) {
        this.id = id;
        this.deadline = deadline;
        this.status = status;
        this.listenerHash = listenerHash;
        this.callHash = callHash;
        this.clientKey = clientKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeLong(dest, 2, deadline);
        SafeParcelWriter.writeString(dest, 3, status, false);
        SafeParcelWriter.writeInt(dest, 4, listenerHash);
        SafeParcelWriter.writeInt(dest, 5, callHash);
        SafeParcelWriter.writeString(dest, 6, clientKey, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
