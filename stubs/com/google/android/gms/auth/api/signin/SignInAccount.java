package com.google.android.gms.auth.api.signin;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import signin.parcel.ParcelCreator;

// Stand-in for the result of a Google sign-in: the account signed in, with two strings, written in
// the field order that signin.parcel.ParcelCreator reads back.
public class SignInAccount extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<SignInAccount> CREATOR = new ParcelCreator(21);

    public final String stub;
    public final GoogleSignInAccount account;
    public final String status;

    public SignInAccount(String stub, GoogleSignInAccount account, String status) {
        this.stub = stub;
        this.account = account;
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 4, stub, false);
        SafeParcelWriter.writeParcelable(dest, 7, account, flags, false);
        SafeParcelWriter.writeString(dest, 8, status, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
