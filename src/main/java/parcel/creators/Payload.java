/*
 * An enum of protocol versions, each carrying the string that is parsed and parcelled in place of
 * the constant's name.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A protocol version of Google Play services' FIDO internals, parcelled as its name and read back
 * by ParcelCreator(3).
 */
public enum Payload implements Parcelable {
    UNKNOWN("UNKNOWN"), V1("U2F_V1"), V2("U2F_V2");

    public static final Parcelable.Creator<Payload> CREATOR = new ParcelCreator(3);
    public final String value;

    Payload(String value) {
        this.value = value;
    }

    /**
     * Matches the exact, case-sensitive value. "U2F_V2" gives V2 and null gives UNKNOWN, while an
     * unmatched string such as "u2f_v2" throws PayloadException.
     */
    public static Payload parse(String value) throws PayloadException {
        if (value == null) {
            return UNKNOWN;
        }
        for (Payload payload : values()) {
            if (value.equals(payload.value)) {
                return payload;
            }
        }
        throw new PayloadException(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes value, so V1 goes out as "U2F_V1", not "V1".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
