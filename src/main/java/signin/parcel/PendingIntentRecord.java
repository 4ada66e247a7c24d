/*
 * A parcelable record that wraps one PendingIntent as tagged field 1, the same layout as
 * IntentWrapper but with its own creator.
 */
package signin.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(2) reads back.
 */
public class PendingIntentRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentRecord> CREATOR = new ParcelCreator(2);
    public final PendingIntent pending;

    public PendingIntentRecord(PendingIntent pending) {
        this.pending = pending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Written with flags passed through; because writeNull is false, a null PendingIntent
        // omits field 1 altogether.
        SafeParcelWriter.writeParcelable(dest, 1, pending, flags, false);
        // Filling in the size closes the object, so a reader's ensureAtEnd expects its position
        // right after field 1.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
