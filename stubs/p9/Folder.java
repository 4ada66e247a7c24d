package p9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(27) reads back.
public class Folder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Folder> CREATOR = new ParcelCreator(27);
    public final ArrayList users;
    public final ArrayList text;

    public Folder(ArrayList users, ArrayList text) {
        this.users = users;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, users, false);
        SafeParcelWriter.writeTypedList(dest, 2, text, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
