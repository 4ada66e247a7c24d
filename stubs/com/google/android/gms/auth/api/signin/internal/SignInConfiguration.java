package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import signin.parcel.ParcelCreator;

// Stand-in for the configuration a Google sign-in screen is started with: the calling package and
// its sign-in options, written in the field order that signin.parcel.ParcelCreator reads back.
public final class SignInConfiguration extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<SignInConfiguration> CREATOR = new ParcelCreator(18);

    public final String packageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String packageName, GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, packageName, false);
        SafeParcelWriter.writeParcelable(dest, 5, options, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
