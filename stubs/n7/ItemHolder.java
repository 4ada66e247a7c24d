package n7;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.d0_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' API internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(16) reads back.
public class ItemHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemHolder> CREATOR = new ParcelCreator(16);
    public final int sector;
    public final ConnectionResult errorDetail;
    public final d0_2 group;

    public ItemHolder(int sector, ConnectionResult errorDetail, d0_2 group) {
        this.sector = sector;
        this.errorDetail = errorDetail;
        this.group = group;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, sector);
        SafeParcelWriter.writeParcelable(dest, 2, errorDetail, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, group, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
