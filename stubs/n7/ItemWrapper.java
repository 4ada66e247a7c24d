package n7;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' API internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(15) reads back.
public class ItemWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemWrapper> CREATOR = new ParcelCreator(15);
    public final int index;
    public final c0_2 item;

    public ItemWrapper(int index, c0_2 item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, index);
        SafeParcelWriter.writeParcelable(dest, 2, item, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
