package options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import signin.parcel.ParcelCreator;

// Stand-in for a record of Google Play services' sign-in internals (renamed; not served here), in
// the tagged parcel form that signin.parcel.ParcelCreator(17) reads back.
public class BundleRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleRecord> CREATOR = new ParcelCreator(17);
    public final int id;
    public final int status;
    public final Bundle extras;

    public BundleRecord(int id, int status, Bundle extras) {
        this.id = id;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeInt(dest, 2, status);
        SafeParcelWriter.writeBundle(dest, 3, extras, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
