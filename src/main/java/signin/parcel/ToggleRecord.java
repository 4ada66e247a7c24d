/*
 * Pairs a boolean with a string and writes them as safe-parcel fields 1 and 2; SignInRequestRecord
 * nests it as its seventh field and CREATOR reads it back.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(6) reads back.
 */
public class ToggleRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ToggleRecord> CREATOR = new ParcelCreator(6);
    public final boolean resolution;
    public final String statusUrl;

    public ToggleRecord(boolean resolution, String statusUrl) {
        this.resolution = resolution;
        this.statusUrl = statusUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, resolution);
        // A null statusUrl writes no field, so the reader gets no value for id 2.
        SafeParcelWriter.writeString(dest, 2, statusUrl, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
