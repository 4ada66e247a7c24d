/*
 * Parcels an int and two strings in the SafeParcel format, under field ids 2, 3 and 4.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' FIDO internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(1) reads back.
 */
public class PairingInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PairingInfo> CREATOR = new ParcelCreator(1);
    public final int notificationId;
    public final String channelId;
    public final String chatId;

    public PairingInfo(int notificationId, String channelId, String chatId) {
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.chatId = chatId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The int field is always written; only the string fields are left out when null.
        SafeParcelWriter.writeInt(dest, 2, notificationId);
        SafeParcelWriter.writeString(dest, 3, channelId, false);
        SafeParcelWriter.writeString(dest, 4, chatId, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
