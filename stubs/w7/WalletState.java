package w7;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a record of Google Play services' internals (renamed; not served here) that
// parcel.creators.ParcelCreator(17) reads in a fixed order: one string.
public class WalletState implements Parcelable {
    public static final Parcelable.Creator<WalletState> CREATOR = new parcel.creators.ParcelCreator(17);
    public final String value;

    public WalletState(Parcel source) {
        this.value = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
