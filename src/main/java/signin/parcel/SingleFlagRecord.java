/*
 * Wraps one boolean as a safe parcel under field id 1, which CREATOR reads back;
 * SignInRequestRecord nests it as its first field.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(8) reads back.
 */
public class SingleFlagRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleFlagRecord> CREATOR = new ParcelCreator(8);
    public final boolean status;

    public SingleFlagRecord(boolean status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // A boolean is always written, so false is sent explicitly rather than left to a default.
        SafeParcelWriter.writeBoolean(dest, 1, status);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
