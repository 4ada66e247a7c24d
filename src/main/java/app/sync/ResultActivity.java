/*
 * Holds four immutable values and writes them as one tagged object. The SyncBundle is nested at
 * tag 3 through writeParcelable, which writes it as its own headed object and passes the flags on.
 * The constructor stores its arguments unchecked, and a null id, data or name is left out of the
 * parcel.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

/**
 * A record of Google Play services' sync internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(10) reads back.
 */
public class ResultActivity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultActivity> CREATOR = new ParcelCreator(10);
    public final String id;
    public final SyncBundle data;
    public final String name;
    public final long enabled;

    public ResultActivity(String id, SyncBundle data, String name, long enabled) {
        this.id = id;
        this.data = data;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, id, false);
        SafeParcelWriter.writeParcelable(dest, 3, data, flags, false);
        SafeParcelWriter.writeString(dest, 4, name, false);
        // enabled is a long and is written under tag 5 even when it is zero.
        SafeParcelWriter.writeLong(dest, 5, enabled);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
