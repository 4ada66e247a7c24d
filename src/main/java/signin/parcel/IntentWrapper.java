/*
 * A parcelable record that wraps one PendingIntent as tagged field 1 inside an object header.
 */
package signin.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(12) reads back.
 */
public class IntentWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentWrapper> CREATOR = new ParcelCreator(12);
    public final PendingIntent pending;

    public IntentWrapper(PendingIntent pending) {
        this.pending = pending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The PendingIntent is written in its own parcelable form inside the field, with flags
        // passed through; because writeNull is false, a null one leaves field 1 out.
        SafeParcelWriter.writeParcelable(dest, 1, pending, flags, false);
        // The size filled in here is what the reader's object end is computed from.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
