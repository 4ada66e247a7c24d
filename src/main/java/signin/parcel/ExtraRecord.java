/*
 * A parcelable record that nests a PairRecord, then a string id and an int, written as tagged
 * fields 1 to 3 between an object header and its closing size.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(11) reads back.
 */
public class ExtraRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtraRecord> CREATOR = new ParcelCreator(11);
    public final PairRecord pair;
    public final String id;
    public final int queued;

    public ExtraRecord(PairRecord pair, String id, int queued) {
        this.pair = pair;
        this.id = id;
        this.queued = queued;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The PairRecord goes in as its own object, with its own header, inside field 1, and flags
        // are passed through to it; with writeNull false, a null pair leaves field 1 out.
        SafeParcelWriter.writeParcelable(dest, 1, pair, flags, false);
        // A null id likewise omits field 2 rather than writing an empty entry.
        SafeParcelWriter.writeString(dest, 2, id, false);
        // The int is written with a size of 4, matching ParcelReader.readInt's check.
        SafeParcelWriter.writeInt(dest, 3, queued);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
