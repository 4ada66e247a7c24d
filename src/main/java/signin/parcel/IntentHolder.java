/*
 * A parcelable record of four strings, a boolean and an int, written as tagged fields 1 to 6 in
 * declaration order. The output is wrapped in an object header whose size finishObjectHeader fills
 * in after the last field.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(4) reads back.
 */
public class IntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new ParcelCreator(4);
    public final String outputPath;
    public final String sourcePath;
    public final String secretKey;
    public final String secretIv;
    public final boolean encrypt;
    public final int sequenceNumber;

    public IntentHolder(String outputPath, String sourcePath, String secretKey, String secretIv, boolean encrypt, int sequenceNumber) {
        this.outputPath = outputPath;
        this.sourcePath = sourcePath;
        this.secretKey = secretKey;
        this.secretIv = secretIv;
        this.encrypt = encrypt;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, any null string among fields 1 to 4 leaves its field out, so a
        // reader that never meets that id keeps whatever default it starts with.
        SafeParcelWriter.writeString(dest, 1, outputPath, false);
        SafeParcelWriter.writeString(dest, 2, sourcePath, false);
        SafeParcelWriter.writeString(dest, 3, secretKey, false);
        SafeParcelWriter.writeString(dest, 4, secretIv, false);
        // Booleans go out as a 4-byte int field, which ParcelReader.readBoolean checks for size 4
        // and reads as true when non-zero.
        SafeParcelWriter.writeBoolean(dest, 5, encrypt);
        // Field ids 1 to 6 are the tags a reader goes by, so renumbering one here breaks reading
        // unless the reader's tags change with it.
        SafeParcelWriter.writeInt(dest, 6, sequenceNumber);
        // Closing the header after the last field makes the recorded size cover all six fields,
        // which ensureAtEnd later relies on.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
