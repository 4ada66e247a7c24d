package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import signin.parcel.ParcelCreator;

// Stand-in for a binder record of Google Play services' sign-in internals (renamed; not served
// here): one binder, parcelled as a strong binder and read back by signin.parcel.ParcelCreator(26).
public class BinderHolder implements Parcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new ParcelCreator(26);
    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
