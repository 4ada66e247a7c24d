package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import signin.parcel.ParcelCreator;

// Stand-in for the options of a Google sign-in request: a parcelable record, written in the field
// order that signin.parcel.ParcelCreator reads back.
public class GoogleSignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new ParcelCreator(20);

    /**
     * Fields are public here, while the library keeps them behind getters such as getScopes,
     * getAccount and getServerClientId.
     */
    public final int id;
    public final List<Scope> scopes;
    public final Account account;
    public final boolean storeForObo;
    public final boolean requestId;
    public final boolean requestEmail;
    public final String hostedDomain;
    public final String serverClientId;
    public final List<Parcelable> extensions;
    public final String tokenServerClientId;

    public GoogleSignInOptions(int id, List<Scope> scopes, Account account, boolean storeForObo, boolean requestId, boolean requestEmail,
                               String hostedDomain, String serverClientId, List<Parcelable> extensions, String tokenServerClientId) {
        this.id = id;
        this.scopes = scopes;
        this.account = account;
        this.storeForObo = storeForObo;
        this.requestId = requestId;
        this.requestEmail = requestEmail;
        this.hostedDomain = hostedDomain;
        this.serverClientId = serverClientId;
        this.extensions = extensions;
        this.tokenServerClientId = tokenServerClientId;
    }

    /** The extensions as read from a parcel, kept as an unmodifiable list; none when absent. */
    public static List<Parcelable> i(List extensions) {
        return extensions == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Parcelable>(extensions));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeTypedList(dest, 2, scopes, false);
        SafeParcelWriter.writeParcelable(dest, 3, account, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, storeForObo);
        SafeParcelWriter.writeBoolean(dest, 5, requestId);
        SafeParcelWriter.writeBoolean(dest, 6, requestEmail);
        SafeParcelWriter.writeString(dest, 7, hostedDomain, false);
        SafeParcelWriter.writeString(dest, 8, serverClientId, false);
        SafeParcelWriter.writeTypedList(dest, 9, extensions, false);
        SafeParcelWriter.writeString(dest, 10, tokenServerClientId, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
