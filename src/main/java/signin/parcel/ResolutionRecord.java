/*
 * Carries one PendingIntent across process boundaries as a safe parcel. writeToParcel stores it
 * under field id 1 and CREATOR reads it back, so the id must match on both sides.
 */
package signin.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(10) reads back.
 */
public class ResolutionRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolutionRecord> CREATOR = new ParcelCreator(10);
    public final PendingIntent pending;

    public ResolutionRecord(PendingIntent pending) {
        this.pending = pending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader leaves room for the object's length, and finishObjectHeader fills it
        // in once the fields are written; a reader uses that length to skip the whole record.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null intent writes no field at all.
        SafeParcelWriter.writeParcelable(dest, 1, pending, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
