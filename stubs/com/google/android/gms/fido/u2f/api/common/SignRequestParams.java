package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import parcel.creators.ParcelCreator;

// Stand-in for the parameters of a FIDO U2F sign request: a parcelable record, written in the
// field order that parcel.creators.ParcelCreator (code 7) reads back.
public class SignRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignRequestParams> CREATOR = new ParcelCreator(7);

    public final Integer requestId;
    public final Double timeout;
    public final Uri appId;
    public final byte[] defaultSignChallenge;
    public final List registeredKeys;
    public final Parcelable channelIdValue;
    public final String displayHint;

    public SignRequestParams(Integer requestId, Double timeout, Uri appId, byte[] defaultSignChallenge, List registeredKeys,
                             Parcelable channelIdValue, String displayHint) {
        // The arguments are stored without checks, unlike the library's constructor, which rejects
        // a display hint longer than 80 characters.
        this.requestId = requestId;
        this.timeout = timeout;
        this.appId = appId;
        this.defaultSignChallenge = defaultSignChallenge;
        this.registeredKeys = registeredKeys;
        this.channelIdValue = channelIdValue;
        this.displayHint = displayHint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIntegerObject(dest, 2, requestId, false);
        SafeParcelWriter.writeDoubleObject(dest, 3, timeout, false);
        SafeParcelWriter.writeParcelable(dest, 4, appId, flags, false);
        SafeParcelWriter.writeByteArray(dest, 5, defaultSignChallenge, false);
        SafeParcelWriter.writeTypedList(dest, 6, registeredKeys, false);
        SafeParcelWriter.writeParcelable(dest, 7, channelIdValue, flags, false);
        SafeParcelWriter.writeString(dest, 8, displayHint, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
