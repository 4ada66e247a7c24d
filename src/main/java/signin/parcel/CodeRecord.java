/*
 * Writes one int as tagged field 1 inside an object header, the layout that ParcelReader.readInt
 * accepts with its size check of 4.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(3) reads back.
 */
public class CodeRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeRecord> CREATOR = new ParcelCreator(3);
    public final int stub;

    public CodeRecord(int stub) {
        this.stub = stub;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position whose size slot finishObjectHeader later fills
        // in, so these two calls must bracket every field write.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, stub);
        // The size written here is what validateObjectHeader later checks against the parcel's
        // data size.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
