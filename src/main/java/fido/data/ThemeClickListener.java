/*
 * Decodes one tagged parcel object into one of five record types, chosen by kind. Fields are read
 * in a loop until the object's end, and kind and field id route each one into a local. The locals
 * are then handed to the chosen record's constructor. newArray uses the same kind mapping, so
 * arrays and records always match.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import rpc.core.ParcelReader;

/**
 * Parcelable creator shared by several FIDO records; the kind picks the record read or the array
 * made: 16 ByteArrayPair, 17 FlaggedBytes, 25 TimestampedBytes, 26 CredentialList, any other
 * AccountName. Each reads the tagged fields that the record's writeToParcel writes.
 */
public final class ThemeClickListener implements Parcelable.Creator {
    /**
     * Fixed at construction. Any value other than 16, 17, 25 or 26 selects AccountName in both
     * methods.
     */
    public final int kind;

    public ThemeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] first = null;
        byte[] second = null;
        byte[] third = null;
        boolean flag = false;
        long timestamp = 0L;
        java.util.ArrayList items = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the header's low 16 bits as the field id; for example, a
            // header of 0x00040002 yields id 2.
            int id = (char) header;
            // The branch order routes each id: the kind-specific id 1 cases come first, then the
            // AccountName string at id 2, then the byte arrays. For kind 25, ids 1 to 4 fill
            // timestamp, first, second and third in turn.
            if (kind == 17 && id == 1) {
                flag = ParcelReader.readBoolean(header, parcel);
            } else if (kind == 25 && id == 1) {
                timestamp = ParcelReader.readLong(header, parcel);
            } else if (kind == 26 && id == 1) {
                items = ParcelReader.createTypedList(parcel, header, SignRequest.CREATOR);
            } else if (kind != 16 && kind != 17 && kind != 25 && kind != 26 && id == 2) {
                value = ParcelReader.createString(header, parcel);
            } else if ((kind == 16 && id == 1) || (kind == 17 && id == 2) || (kind == 25 && id == 2)) {
                first = ParcelReader.createByteArray(header, parcel);
            } else if ((kind == 16 && id == 2) || (kind == 25 && id == 3)) {
                second = ParcelReader.createByteArray(header, parcel);
            } else if (kind == 25 && id == 4) {
                third = ParcelReader.createByteArray(header, parcel);
            } else {
                // Ids that the chosen kind does not use are skipped, so extra fields are
                // tolerated. A repeated id overwrites the earlier value.
                ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Fields absent from the parcel keep their initial values here: null arrays, list and
        // string, a false flag and a zero timestamp.
        switch (kind) {
            case 16:
                return new ByteArrayPair(first, second);
            case 17:
                return new FlaggedBytes(first, flag);
            case 25:
                return new TimestampedBytes(timestamp, first, second, third);
            case 26:
                return new CredentialList(items);
            default:
                return new AccountName(value);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 16:
                return new ByteArrayPair[size];
            case 17:
                return new FlaggedBytes[size];
            case 25:
                return new TimestampedBytes[size];
            case 26:
                return new CredentialList[size];
            default:
                return new AccountName[size];
        }
    }
}
