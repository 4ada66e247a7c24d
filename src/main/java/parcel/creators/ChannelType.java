/*
 * An enum of numeric codes, each written to a parcel as its bare int code, not its name or
 * ordinal.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error code of Google Play services' FIDO internals, parcelled as its int code and read back
 * by ParcelCreator(0).
 */
public enum ChannelType implements Parcelable {
    OK(0), OTHER_ERROR(1), BAD_REQUEST(2), CONFIGURATION_UNSUPPORTED(3), DEVICE_INELIGIBLE(4), TIMEOUT(5);

    public static final Parcelable.Creator<ChannelType> CREATOR = new ParcelCreator(0);
    public final int code;

    ChannelType(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only code, so reordering the constants is harmless but changing a code changes what
     * readers get back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
    }
}
