package g9;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a record of Google Play services' internals (renamed; not served here) that
// parcel.creators.ParcelCreator(23) reads in a fixed order: one string.
public class Notice implements Parcelable {
    public static final Parcelable.Creator<Notice> CREATOR = new parcel.creators.ParcelCreator(23);
    public final String text;

    public Notice(Parcel source) {
        this.text = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
