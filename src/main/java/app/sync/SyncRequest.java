/*
 * Holds scalar values and three kinds of nested record, and writes them as one tagged object.
 * SyncSettings goes under tag 4 and the ResultActivity values under tags 8, 10 and 12, each nested
 * as its own headed object. The flags given to writeToParcel are passed on to each nested write.
 * With writeNull false, any null string or nested record is left out, so a reader sees no tag for
 * it.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

/**
 * A record of Google Play services' sync internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(8) reads back.
 */
public class SyncRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SyncRequest> CREATOR = new ParcelCreator(8);
    public final String messageId;
    public final String accountName;
    public final SyncSettings settings;
    public final long resultCode;
    public final boolean enabled;
    public final String token;
    public final ResultActivity resultMessage;
    public final long errorCode;
    public final ResultActivity errorMessage;
    public final long messageCode;
    public final ResultActivity messageText;

    public SyncRequest(String messageId, String accountName, SyncSettings settings, long resultCode, boolean enabled, String token, ResultActivity resultMessage, long errorCode, ResultActivity errorMessage, long messageCode, ResultActivity messageText) {
        this.messageId = messageId;
        this.accountName = accountName;
        this.settings = settings;
        this.resultCode = resultCode;
        this.enabled = enabled;
        this.token = token;
        this.resultMessage = resultMessage;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageCode = messageCode;
        this.messageText = messageText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header opened here covers the nested objects too, so finishObjectHeader has to come
        // after the last nested write.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, messageId, false);
        SafeParcelWriter.writeString(dest, 3, accountName, false);
        SafeParcelWriter.writeParcelable(dest, 4, settings, flags, false);
        SafeParcelWriter.writeLong(dest, 5, resultCode);
        // Primitives such as enabled and the three long codes are written every time and have no
        // way to be marked absent.
        SafeParcelWriter.writeBoolean(dest, 6, enabled);
        SafeParcelWriter.writeString(dest, 7, token, false);
        SafeParcelWriter.writeParcelable(dest, 8, resultMessage, flags, false);
        SafeParcelWriter.writeLong(dest, 9, errorCode);
        SafeParcelWriter.writeParcelable(dest, 10, errorMessage, flags, false);
        SafeParcelWriter.writeLong(dest, 11, messageCode);
        SafeParcelWriter.writeParcelable(dest, 12, messageText, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
