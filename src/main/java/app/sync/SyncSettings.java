/*
 * Writes eight settings as one tagged object. Unlike the sibling records, its tags start at 1,
 * which holds mode. The boxed Long, Float and Double fields go through writeLongObject,
 * writeFloatObject and writeDoubleObject, so a null is left out instead of becoming zero. mode and
 * enabled are primitives and are written every time.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

/**
 * A record of Google Play services' sync internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(11) reads back.
 */
public class SyncSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SyncSettings> CREATOR = new ParcelCreator(11);
    public final int mode;
    public final String accountName;
    public final long enabled;
    public final Long interval;
    public final Float messageCode;
    public final String token;
    public final String endpoint;
    public final Double active;

    public SyncSettings(int mode, String accountName, long enabled, Long interval, Float messageCode, String token, String endpoint, Double active) {
        this.mode = mode;
        this.accountName = accountName;
        this.enabled = enabled;
        this.interval = interval;
        this.messageCode = messageCode;
        this.token = token;
        this.endpoint = endpoint;
        this.active = active;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, mode);
        SafeParcelWriter.writeString(dest, 2, accountName, false);
        SafeParcelWriter.writeLong(dest, 3, enabled);
        // With writeNull false, a null interval writes no tag at all, which a reader can tell
        // apart from a stored 0.
        SafeParcelWriter.writeLongObject(dest, 4, interval, false);
        SafeParcelWriter.writeFloatObject(dest, 5, messageCode, false);
        SafeParcelWriter.writeString(dest, 6, token, false);
        SafeParcelWriter.writeString(dest, 7, endpoint, false);
        SafeParcelWriter.writeDoubleObject(dest, 8, active, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
