/*
 * Parcelable request record with four required parts (a transport type, client data, an
 * attestation byte array and a sign list) plus optional timeout, allow list, criteria, version,
 * conveyance, message type and options. The constructor checks the required parts and turns the
 * message type string into an AuthenticationConveyance constant, failing on unknown text. equals
 * and hashCode treat both lists as sets and the byte array by content. writeToParcel stores fields
 * 2 to 12 and writes the message type back as its string, so the creator can resolve it again.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import checks.FileUtils;
import ui.DrawableUtils;

public final class RegisterRequest extends ResponseBase {
  public static final Parcelable.Creator<RegisterRequest> CREATOR;
  public final byte[] attestationObject;
  /**
   * Null is kept distinct from empty: equals treats a null allow list as unequal to any non-null
   * one, even an empty list.
   */
  public final List allowList;
  public final AttestationConveyance conveyance;
  public final CredentialOptions list;
  public final AuthenticatorCriteria criteria;
  public final AuthenticationConveyance messageType;
  public final ClientData responseData;
  public final List signList;
  public final Double timeout;
  public final RegisterResponse transportType;
  public final Integer version;

  static  {
    CREATOR = new com.google.android.gms.common.internal.a0_2(27);
  }

  public RegisterRequest(RegisterResponse transportType, ClientData responseData, byte[] attestationObject, ArrayList signList, Double timeout, ArrayList allowList, AuthenticatorCriteria criteria, Integer version, AttestationConveyance conveyance, String messageTypeValue, CredentialOptions list) {
    super();
    FileUtils.checkNotNull(transportType);
    this.transportType = transportType;
    FileUtils.checkNotNull(responseData);
    this.responseData = responseData;
    FileUtils.checkNotNull(attestationObject);
    this.attestationObject = attestationObject;
    FileUtils.checkNotNull(signList);
    this.signList = signList;
    this.timeout = timeout;
    this.allowList = allowList;
    this.criteria = criteria;
    this.version = version;
    this.conveyance = conveyance;
    // This stays null when no message type string is given, which makes messageType optional.
    AuthenticationConveyance resolvedType = null;
    if(messageTypeValue != null) {
      try {
        AuthenticationConveyance[] values = AuthenticationConveyance.values();
        int length = values.length;
        int index;
        // Linear scan over the constants, comparing each one's value string. A string equal to
        // some constant's value selects that constant, and the break makes the first match win.
        for(index = 0; index < length; ++index) {
          AuthenticationConveyance candidate = values[index];
          if(messageTypeValue.equals(candidate.value)) {
            resolvedType = candidate;
            break;
          }
        }

        // When nothing matches, UnsupportedValueException is raised and the catch below rewraps it
        // as IllegalArgumentException, so callers only see the unchecked type.
        if(resolvedType == null) {
          throw new UnsupportedValueException(messageTypeValue);
        }
      }
      catch(UnsupportedValueException e) {
        throw new IllegalArgumentException(e);
      }
    }

    this.messageType = resolvedType;
    this.list = list;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof RegisterRequest)) {
      return false;
    }

    RegisterRequest request = (RegisterRequest)other;
    if(!DrawableUtils.equal(this.transportType, request.transportType)) {
      return result;
    }

    if(!DrawableUtils.equal(this.responseData, request.responseData)) {
      return result;
    }

    if(!Arrays.equals(this.attestationObject, request.attestationObject)) {
      return result;
    }

    if(!DrawableUtils.equal(this.timeout, request.timeout)) {
      return result;
    }

    if(!this.signList.containsAll(request.signList)) {
      return result;
    }
    else if(!request.signList.containsAll(this.signList)) {
      return result;
    }

    // The allow lists must both be null, or both be non-null and hold the same elements in any
    // order. Otherwise result stays false and the remaining fields are never compared.
    if(this.allowList == null && request.allowList == null || this.allowList != null && request.allowList != null && this.allowList.containsAll(request.allowList) && request.allowList.containsAll(this.allowList)) {
      if(!DrawableUtils.equal(this.criteria, request.criteria)) {
        return result;
      }
      else if(!DrawableUtils.equal(this.version, request.version)) {
        return result;
      }
      else if(!DrawableUtils.equal(this.conveyance, request.conveyance)) {
        return result;
      }
      else if(!DrawableUtils.equal(this.messageType, request.messageType)) {
        return result;
      }
      else if(!DrawableUtils.equal(this.list, request.list)) {
        return result;
      }

      result = true;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Set copies of both lists and the content hash of the byte array keep the hash consistent
    // with equals. A null allow list hashes as null, matching the null-versus-null case in equals.
    return Arrays.hashCode(new Object[]{this.transportType, this.responseData, Integer.valueOf(Arrays.hashCode(this.attestationObject)), new HashSet(this.signList), this.timeout, this.allowList == null ? null : new HashSet(this.allowList), this.criteria, this.version, this.conveyance, this.messageType, this.list});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeParcelable(parcel, 2, this.transportType, flags, false);
    DrawableUtils.writeParcelable(parcel, 3, this.responseData, flags, false);
    DrawableUtils.writeByteArray(parcel, 4, this.attestationObject, false);
    DrawableUtils.writeTypedList(parcel, 5, this.signList, false);
    DrawableUtils.writeDoubleObject(parcel, 6, this.timeout);
    DrawableUtils.writeTypedList(parcel, 7, this.allowList, false);
    DrawableUtils.writeParcelable(parcel, 8, this.criteria, flags, false);
    DrawableUtils.writeIntegerObject(parcel, 9, this.version);
    DrawableUtils.writeParcelable(parcel, 10, this.conveyance, flags, false);
    // Writing the constant's value string rather than the constant lets the reader go through the
    // same string lookup. A null type writes a null string.
    String messageTypeValue = this.messageType == null ? null : this.messageType.value;
    DrawableUtils.writeString(parcel, 11, messageTypeValue, false);
    DrawableUtils.writeParcelable(parcel, 12, this.list, flags, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}
