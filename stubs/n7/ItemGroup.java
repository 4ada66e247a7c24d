package n7;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' API internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(14) reads back.
public class ItemGroup extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemGroup> CREATOR = new ParcelCreator(14);
    public final String id;
    public final ArrayList items;

    public ItemGroup(String id, ArrayList items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeStringList(dest, 1, items, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
