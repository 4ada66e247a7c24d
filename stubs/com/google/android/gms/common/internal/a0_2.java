package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.fido.common.Transport;

import fido.data.AttestationConveyance;
import fido.data.AttestationObject;
import fido.data.AuthenticationData;
import fido.data.AuthenticatorCriteria;
import fido.data.AuthenticatorInfo;
import fido.data.BooleanFlag;
import fido.data.ClientData;
import fido.data.ClientExtensionsData;
import fido.data.CredentialOptions;
import fido.data.LargeBlob;
import fido.data.RegisterRequest;
import fido.data.RegisterResponse;
import fido.data.SignRequest;

import rpc.core.ParcelReader;

// Stand-in for the parcelable creator that Google Play services' FIDO internals share under this
// short name (not served here): the kind picks the record, 24 BooleanFlag, 27 RegisterRequest,
// 28 ClientExtensionsData, any other SignRequest, each read from the tagged fields its
// writeToParcel writes.
public final class a0_2 implements Parcelable.Creator {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Object[] slots = new Object[13];
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = (char) header;
            Object value = read(id, header, parcel);
            if (kind == 24 && id == 1) {
                flag = ParcelReader.readBoolean(header, parcel);
            } else if (value != null || isKnown(id)) {
                slots[id] = value;
            } else {
                ParcelReader.skipUnknownField(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        switch (kind) {
            case 24:
                return new BooleanFlag(flag);
            case 27:
                return new RegisterRequest((RegisterResponse) slots[2], (ClientData) slots[3], (byte[]) slots[4],
                        (ArrayList) slots[5], (Double) slots[6], (ArrayList) slots[7], (AuthenticatorCriteria) slots[8],
                        (Integer) slots[9], (AttestationConveyance) slots[10], (String) slots[11], (CredentialOptions) slots[12]);
            case 28:
                return new ClientExtensionsData((String) slots[1], (String) slots[2], (byte[]) slots[3],
                        (AttestationObject) slots[4], (AuthenticationData) slots[5], (LargeBlob) slots[6],
                        (AuthenticatorInfo) slots[7], (String) slots[8]);
            default:
                return new SignRequest((String) slots[2], (byte[]) slots[3], (ArrayList) slots[4]);
        }
    }

    private boolean isKnown(int id) {
        switch (kind) {
            case 27:
                return id >= 2 && id <= 12;
            case 28:
                return id >= 1 && id <= 8;
            case 24:
                return false;
            default:
                return id >= 2 && id <= 4;
        }
    }

    /** Reads field id of this kind's record, or returns null (reading nothing) for an id it lacks. */
    private Object read(int id, int header, Parcel parcel) {
        if (kind == 27) {
            switch (id) {
                case 2: return ParcelReader.createParcelable(parcel, header, RegisterResponse.CREATOR);
                case 3: return ParcelReader.createParcelable(parcel, header, ClientData.CREATOR);
                case 4: return ParcelReader.createByteArray(header, parcel);
                case 5: return ParcelReader.createTypedList(parcel, header, SignRequest.CREATOR);
                case 6: return ParcelReader.readDoubleObject(header, parcel);
                case 7: return ParcelReader.createTypedList(parcel, header, SignRequest.CREATOR);
                case 8: return ParcelReader.createParcelable(parcel, header, AuthenticatorCriteria.CREATOR);
                case 9: return ParcelReader.readIntegerObject(header, parcel);
                case 10: return ParcelReader.createParcelable(parcel, header, AttestationConveyance.CREATOR);
                case 11: return ParcelReader.createString(header, parcel);
                case 12: return ParcelReader.createParcelable(parcel, header, CredentialOptions.CREATOR);
                default: return null;
            }
        }
        if (kind == 28) {
            switch (id) {
                case 1:
                case 2:
                case 8: return ParcelReader.createString(header, parcel);
                case 3: return ParcelReader.createByteArray(header, parcel);
                case 4: return ParcelReader.createParcelable(parcel, header, AttestationObject.CREATOR);
                case 5: return ParcelReader.createParcelable(parcel, header, AuthenticationData.CREATOR);
                case 6: return ParcelReader.createParcelable(parcel, header, LargeBlob.CREATOR);
                case 7: return ParcelReader.createParcelable(parcel, header, AuthenticatorInfo.CREATOR);
                default: return null;
            }
        }
        if (kind == 24) {
            return null;
        }
        switch (id) {
            case 2: return ParcelReader.createString(header, parcel);
            case 3: return ParcelReader.createByteArray(header, parcel);
            case 4: return ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
            default: return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 24:
                return new BooleanFlag[size];
            case 27:
                return new RegisterRequest[size];
            case 28:
                return new ClientExtensionsData[size];
            default:
                return new SignRequest[size];
        }
    }
}
