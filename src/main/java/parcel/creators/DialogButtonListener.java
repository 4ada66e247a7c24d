/*
 * Parcels four fields in the SafeParcel format. Each field is written with its id, so a reader
 * finds fields by id and the writing order (2, 4, 1, 3 here) does not matter.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' FIDO internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(4) reads back.
 */
public class DialogButtonListener extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DialogButtonListener> CREATOR = new ParcelCreator(4);
    public final String chatId;
    public final String displayData;
    public final int notificationId;
    public final byte[] options;

    public DialogButtonListener(String chatId, String displayData, int notificationId, byte[] options) {
        this.chatId = chatId;
        this.displayData = displayData;
        this.notificationId = notificationId;
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader fills in the total length of the header started here, so every field
        // write must come between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string or array is left out of the parcel rather than
        // written as null.
        SafeParcelWriter.writeString(dest, 2, chatId, false);
        SafeParcelWriter.writeString(dest, 4, displayData, false);
        SafeParcelWriter.writeInt(dest, 1, notificationId);
        SafeParcelWriter.writeByteArray(dest, 3, options, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
