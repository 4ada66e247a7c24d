/*
 * A parcelable record of two strings tagged 1 and 2, which ExtraRecord also nests as its field 1.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(14) reads back.
 */
public class PairRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairRecord> CREATOR = new ParcelCreator(14);
    public final String stub;
    public final String display;

    public PairRecord(String stub, String display) {
        this.stub = stub;
        this.display = display;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This header makes the record a self-contained object, whether it is written alone or
        // inside ExtraRecord's field.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Each string is read back by ParcelReader.createString; a null one is omitted here
        // because writeNull is false.
        SafeParcelWriter.writeString(dest, 1, stub, false);
        SafeParcelWriter.writeString(dest, 2, display, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
