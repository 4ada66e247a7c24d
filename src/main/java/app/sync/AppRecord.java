/*
 * Holds a flat set of immutable values and writes them as one tagged object. writeToParcel opens a
 * header, writes each field under its own numeric tag, and closes the header with the object's
 * length. The constructor only stores its arguments and checks none of them.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.ParcelCreator;

/**
 * A record of Google Play services' sync internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(12) reads back.
 */
public class AppRecord extends AbstractSafeParcelable {
    /**
     * Android finds the creator by this exact name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<AppRecord> CREATOR = new ParcelCreator(12);
    public final String packageName;
    public final String language;
    public final String timezone;
    public final String lastMessageId;
    public final long read;
    public final long unread;
    public final String resultId;
    public final boolean starred;
    public final boolean paused;
    public final long deletedAt;
    public final String errorId;
    public final long resultCode;
    public final long errorCode;
    public final int status;
    public final boolean enabled;
    public final boolean muted;
    public final String action;
    /**
     * Boxed, so a missing value can be told apart from false: a null is left out of the parcel
     * rather than written.
     */
    public final Boolean isOnline;
    public final long messageCode;
    /**
     * A raw list that is written with writeStringList, so every entry has to be a String.
     */
    public final ArrayList names;
    public final String sender;
    public final String resultMessage;
    public final String errorMessage;
    public final String messageId;
    public final boolean visible;
    public final long seenAt;

    public AppRecord(String packageName, String language, String timezone, String lastMessageId, long read, long unread, String resultId, boolean starred, boolean paused, long deletedAt, String errorId, long resultCode, long errorCode, int status, boolean enabled, boolean muted, String action, Boolean isOnline, long messageCode, ArrayList names, String sender, String resultMessage, String errorMessage, String messageId, boolean visible, long seenAt) {
        this.packageName = packageName;
        this.language = language;
        this.timezone = timezone;
        this.lastMessageId = lastMessageId;
        this.read = read;
        this.unread = unread;
        this.resultId = resultId;
        this.starred = starred;
        this.paused = paused;
        this.deletedAt = deletedAt;
        this.errorId = errorId;
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.status = status;
        this.enabled = enabled;
        this.muted = muted;
        this.action = action;
        this.isOnline = isOnline;
        this.messageCode = messageCode;
        this.names = names;
        this.sender = sender;
        this.resultMessage = resultMessage;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
        this.visible = visible;
        this.seenAt = seenAt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves room for the header and returns its position, and
        // finishObjectHeader later fills in the size, so a reader can skip the whole object or any
        // field it does not know.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Each write carries its tag, and the tags must stay the ones the reader expects. With
        // writeNull false, a null string, list or boxed value is left out entirely rather than
        // written as null. Tags 1, 17 and 20 are never written.
        SafeParcelWriter.writeString(dest, 2, packageName, false);
        SafeParcelWriter.writeString(dest, 3, language, false);
        SafeParcelWriter.writeString(dest, 4, timezone, false);
        SafeParcelWriter.writeString(dest, 5, lastMessageId, false);
        // Primitive fields are always written, so zero and false travel like any other value.
        SafeParcelWriter.writeLong(dest, 6, read);
        SafeParcelWriter.writeLong(dest, 7, unread);
        SafeParcelWriter.writeString(dest, 8, resultId, false);
        SafeParcelWriter.writeBoolean(dest, 9, starred);
        SafeParcelWriter.writeBoolean(dest, 10, paused);
        SafeParcelWriter.writeLong(dest, 11, deletedAt);
        SafeParcelWriter.writeString(dest, 12, errorId, false);
        SafeParcelWriter.writeLong(dest, 13, resultCode);
        SafeParcelWriter.writeLong(dest, 14, errorCode);
        SafeParcelWriter.writeInt(dest, 15, status);
        SafeParcelWriter.writeBoolean(dest, 16, enabled);
        SafeParcelWriter.writeBoolean(dest, 18, muted);
        SafeParcelWriter.writeString(dest, 19, action, false);
        SafeParcelWriter.writeBooleanObject(dest, 21, isOnline, false);
        SafeParcelWriter.writeLong(dest, 22, messageCode);
        SafeParcelWriter.writeStringList(dest, 23, names, false);
        SafeParcelWriter.writeString(dest, 24, sender, false);
        SafeParcelWriter.writeString(dest, 25, resultMessage, false);
        SafeParcelWriter.writeString(dest, 26, errorMessage, false);
        SafeParcelWriter.writeString(dest, 27, messageId, false);
        SafeParcelWriter.writeBoolean(dest, 28, visible);
        SafeParcelWriter.writeLong(dest, 29, seenAt);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
