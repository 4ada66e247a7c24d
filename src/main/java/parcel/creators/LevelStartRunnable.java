/*
 * Parcels a SubscriptionAdapter, a subscription id and a label in the SafeParcel format, as fields
 * 2, 3 and 4.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' FIDO internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(6) reads back.
 */
public class LevelStartRunnable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LevelStartRunnable> CREATOR = new ParcelCreator(6);
    public final SubscriptionAdapter adapter;
    public final String subscriptionId;
    public final String label;

    public LevelStartRunnable(SubscriptionAdapter adapter, String subscriptionId, String label) {
        this.adapter = adapter;
        this.subscriptionId = subscriptionId;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Nests the adapter as field 2 by running its own writeToParcel with the same flags. A
        // null adapter is left out, since writeNull is false.
        SafeParcelWriter.writeParcelable(dest, 2, adapter, flags, false);
        SafeParcelWriter.writeString(dest, 3, subscriptionId, false);
        SafeParcelWriter.writeString(dest, 4, label, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
