package w8;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a record of Google Play services' internals (renamed; not served here) that
// parcel.creators.ParcelCreator(22) reads in a fixed order: a PendingIntent and a flag.
public class ActionResult implements Parcelable {
    public static final Parcelable.Creator<ActionResult> CREATOR = new parcel.creators.ParcelCreator(22);
    public final PendingIntent pendingIntent;
    public final boolean flag;

    public ActionResult(PendingIntent pendingIntent, boolean flag) {
        this.pendingIntent = pendingIntent;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pendingIntent, flags);
        dest.writeInt(flag ? 1 : 0);
    }
}
