/*
 * Written as an object header with nothing inside. Reading skips to the end the header gives, so
 * any body fields are discarded and a fresh instance comes back.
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
public final class AttestationObject extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AttestationObject> CREATOR = new Parcelable.Creator<AttestationObject>() {
        @Override
        public AttestationObject createFromParcel(Parcel source) {
            // Uses the end offset from the header; jumping there keeps the following reads in
            // step, however long the body was.
            int end = ParcelReader.validateObjectHeader(source);
            source.setDataPosition(end);
            return new AttestationObject();
        }

        @Override
        public AttestationObject[] newArray(int size) {
            return new AttestationObject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields go between begin and finish, so the header records an empty body.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
