/*
 * Parcels an int, a string, a list and a byte array in the SafeParcel format, writing field ids 1,
 * 3, 4 and 2 in that order.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * A record of Google Play services' FIDO internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(2) reads back.
 */
public class SubscriptionAdapter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SubscriptionAdapter> CREATOR = new ParcelCreator(2);
    public final int notificationId;
    public final String channelId;
    public final ArrayList channels;
    public final byte[] options;

    public SubscriptionAdapter(int notificationId, String channelId, ArrayList channels, byte[] options) {
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.channels = channels;
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, notificationId);
        SafeParcelWriter.writeString(dest, 3, channelId, false);
        // Writes each element through its own writeToParcel, so every element of the raw channels
        // list must be Parcelable.
        SafeParcelWriter.writeTypedList(dest, 4, channels, false);
        SafeParcelWriter.writeByteArray(dest, 2, options, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
