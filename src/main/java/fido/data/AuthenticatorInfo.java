/*
 * Parcelled as an object header only. Writing adds no fields, and reading skips past the body the
 * header spans, so whatever fields it held are lost and a new empty instance is returned.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import rpc.core.ParcelReader;

/**
 * A nested FIDO record that the merged code keeps only as a whole (none of its fields is read),
 * parcelled as an empty tagged object.
 */
public final class AuthenticatorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorInfo> CREATOR = new Parcelable.Creator<AuthenticatorInfo>() {
        @Override
        public AuthenticatorInfo createFromParcel(Parcel source) {
            // Jumps to the end offset the header reports, so the body is skipped and the next read
            // starts after this object.
            int end = ParcelReader.validateObjectHeader(source);
            source.setDataPosition(end);
            return new AuthenticatorInfo();
        }

        @Override
        public AuthenticatorInfo[] newArray(int size) {
            return new AuthenticatorInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header is closed with no fields written inside it.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
