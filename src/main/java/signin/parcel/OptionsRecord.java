/*
 * A parcelable record of seven fields (three booleans, three strings and a string list), tagged 1
 * to 7 in declaration order. The fields sit between beginObjectHeader and finishObjectHeader, so
 * the header's size spans them all.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(5) reads back.
 */
public class OptionsRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OptionsRecord> CREATOR = new ParcelCreator(5);
    public final boolean silentSignin;
    public final String targetUrl;
    public final String secret;
    public final boolean storePassword;
    public final String authScheme;
    public final ArrayList<String> cs;
    public final boolean result;

    public OptionsRecord(boolean silentSignin, String targetUrl, String secret, boolean storePassword, String authScheme, ArrayList<String> cs, boolean result) {
        this.silentSignin = silentSignin;
        this.targetUrl = targetUrl;
        this.secret = secret;
        this.storePassword = storePassword;
        this.authScheme = authScheme;
        this.cs = cs;
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Each boolean is a 4-byte int field that ParcelReader.readBoolean accepts only with size
        // 4.
        SafeParcelWriter.writeBoolean(dest, 1, silentSignin);
        // With writeNull false, a null string omits its field entirely instead of writing a
        // zero-size one.
        SafeParcelWriter.writeString(dest, 2, targetUrl, false);
        SafeParcelWriter.writeString(dest, 3, secret, false);
        SafeParcelWriter.writeBoolean(dest, 4, storePassword);
        SafeParcelWriter.writeString(dest, 5, authScheme, false);
        // The list goes out as a string array list inside field 6, which
        // ParcelReader.createStringList reads back before jumping to the field's end; a null list
        // is left out.
        SafeParcelWriter.writeStringList(dest, 6, cs, false);
        // Field 7 is last, so the size recorded at the closing header covers up to the end of this
        // boolean.
        SafeParcelWriter.writeBoolean(dest, 7, result);
        // Writes the total size back at start, the size validateObjectHeader checks against the
        // parcel's data size when the record is read.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
