package p9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(24) reads back.
public class Timestamps extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Timestamps> CREATOR = new ParcelCreator(24);
    public final long conversationId;
    public final long seenId;

    public Timestamps(long conversationId, long seenId) {
        this.conversationId = conversationId;
        this.seenId = seenId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, conversationId);
        SafeParcelWriter.writeLong(dest, 2, seenId);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
