package n7;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' API internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(13) reads back.
public class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ParcelCreator(13);
    public final int code;
    public final int type;
    public final Intent intent;

    public ConnectionInfo(int code, int type, Intent intent) {
        this.code = code;
        this.type = type;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeInt(dest, 2, type);
        SafeParcelWriter.writeParcelable(dest, 3, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
