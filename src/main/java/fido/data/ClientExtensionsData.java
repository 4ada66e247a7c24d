/*
 * Parcelable result record that carries exactly one of three outcomes (an attestation, an
 * assertion or an error) together with optional naming data, a user handle, authenticator info and
 * a tag. The constructor enforces the one-of-three rule, and equals compares every field, with the
 * byte array compared by content. writeToParcel emits the fields as numbered entries 1 through 8
 * in a fixed order, and the creator must read them back under the same numbers.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import checks.FileUtils;
import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class ClientExtensionsData extends ParcelableBase {
  public static final Parcelable.Creator<ClientExtensionsData> CREATOR;
  public final String displayName;
  public final String name;
  public final AttestationObject attestation;
  public final AuthenticatorInfo info;
  public final AuthenticationData assertion;
  public final String tag;
  public final byte[] userHandle;
  public final LargeBlob error;

  static  {
    CREATOR = new com.google.android.gms.common.internal.a0_2(28);
  }

  public ClientExtensionsData(String name, String displayName, byte[] userHandle, AttestationObject attestation, AuthenticationData assertion, LargeBlob error, AuthenticatorInfo info, String tag) {
    super();
    // exactly one of attestation, assertion and error must be present
    FileUtils.checkArgument(attestation != null && assertion == null && error == null
        || attestation == null && assertion != null && error == null
        || attestation == null && assertion == null && error != null);
    // Once the check above passes, the outcome is unambiguous. For example, an attestation with a
    // null assertion and a null error is accepted, while two non-null outcomes, or none at all,
    // fail.
    this.name = name;
    this.displayName = displayName;
    this.userHandle = userHandle;
    this.attestation = attestation;
    this.assertion = assertion;
    this.error = error;
    this.info = info;
    this.tag = tag;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof ClientExtensionsData)) {
      return false;
    }
    else if(!DrawableUtils.equal(this.name, ((ClientExtensionsData)other).name)) {
      return result;
    }
    else if(!DrawableUtils.equal(this.displayName, ((ClientExtensionsData)other).displayName)) {
      return result;
    }
    else if(!Arrays.equals(this.userHandle, ((ClientExtensionsData)other).userHandle)) {
      return result;
    }
    else if(!DrawableUtils.equal(this.attestation, ((ClientExtensionsData)other).attestation)) {
      return result;
    }
    else if(!DrawableUtils.equal(this.assertion, ((ClientExtensionsData)other).assertion)) {
      return result;
    }
    else if(!DrawableUtils.equal(this.error, ((ClientExtensionsData)other).error)) {
      return result;
    }
    else if(!DrawableUtils.equal(this.info, ((ClientExtensionsData)other).info)) {
      return result;
    }
    else if(!DrawableUtils.equal(this.tag, ((ClientExtensionsData)other).tag)) {
      return result;
    }

    result = true;
    return result;
  }

  @Override
  public final int hashCode() {
    // The user handle goes in as its content hash so that hashCode agrees with the Arrays.equals
    // check in equals. The field order here differs from the order in equals, which does not
    // change which objects hash alike.
    return Arrays.hashCode(new Object[]{this.name, this.displayName, Arrays.hashCode(this.userHandle), this.assertion, this.attestation, this.error, this.info, this.tag});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    // Each number written here must match the one the creator reads. Changing a number on one side
    // only breaks the round trip.
    DrawableUtils.writeString(parcel, 1, this.name, false);
    DrawableUtils.writeString(parcel, 2, this.displayName, false);
    DrawableUtils.writeByteArray(parcel, 3, this.userHandle, false);
    DrawableUtils.writeParcelable(parcel, 4, this.attestation, flags, false);
    DrawableUtils.writeParcelable(parcel, 5, this.assertion, flags, false);
    DrawableUtils.writeParcelable(parcel, 6, this.error, flags, false);
    DrawableUtils.writeParcelable(parcel, 7, this.info, flags, false);
    DrawableUtils.writeString(parcel, 8, this.tag, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}
