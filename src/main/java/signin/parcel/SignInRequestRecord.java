/*
 * Holds one sign-in request made of nested records, an email, a flag and an int mode, and writes
 * them as a safe parcel whose field ids 1 to 7 follow the field order. CREATOR is the reader, so
 * any id change must be made on both sides.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(1) reads back.
 */
public class SignInRequestRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequestRecord> CREATOR = new ParcelCreator(1);
    public final SingleFlagRecord loginCmd;
    public final OptionsRecord options;
    public final String email;
    public final boolean credentialApproved;
    public final int mode;
    public final PayloadRecord passkeyCmd;
    public final ToggleRecord credentialCmd;

    public SignInRequestRecord(SingleFlagRecord loginCmd, OptionsRecord options, String email, boolean credentialApproved, int mode, PayloadRecord passkeyCmd, ToggleRecord credentialCmd) {
        this.loginCmd = loginCmd;
        this.options = options;
        this.email = email;
        this.credentialApproved = credentialApproved;
        this.mode = mode;
        this.passkeyCmd = passkeyCmd;
        this.credentialCmd = credentialCmd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header start is kept so finishObjectHeader can write the total length, which lets a
        // reader skip ids it does not know.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Nested records write their own headers inside this one. A null record, like a null
        // email, is left out rather than written as null.
        SafeParcelWriter.writeParcelable(dest, 1, loginCmd, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, options, flags, false);
        SafeParcelWriter.writeString(dest, 3, email, false);
        // The boolean and the int are always written, so false and 0 still reach the reader.
        SafeParcelWriter.writeBoolean(dest, 4, credentialApproved);
        SafeParcelWriter.writeInt(dest, 5, mode);
        SafeParcelWriter.writeParcelable(dest, 6, passkeyCmd, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, credentialCmd, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
