package accounts;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;
import signin.parcel.ParcelCreator;

// Stand-in for a record of Google Play services' sign-in internals (renamed; not served here), in
// the tagged parcel form that signin.parcel.ParcelCreator(24) reads back.
public class ScopeListRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeListRecord> CREATOR = new ParcelCreator(24);
    public final int id;
    public final List<TimedRecord> items;

    public ScopeListRecord(int id, List<TimedRecord> items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeTypedList(dest, 2, items, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
