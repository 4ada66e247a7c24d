package p9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(28) reads back.
public class Participant extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Participant> CREATOR = new ParcelCreator(28);
    public final String title;
    public final String id;
    public final boolean active;

    public Participant(String title, String id, boolean active) {
        this.title = title;
        this.id = id;
        this.active = active;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, title, false);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeBoolean(dest, 3, active);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
