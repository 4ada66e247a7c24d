package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import signin.parcel.ParcelCreator;

// Stand-in for a signed-in Google account. Google sign-in can't be reached here, so no account
// exists until a test or the app's own flow makes one; it is written in the field order that
// signin.parcel.ParcelCreator reads back.
public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelCreator(19);

    /**
     * Fields are public here, while the library keeps them private behind getters such as
     * getEmail, getIdToken and getGrantedScopes.
     */
    public final int id;
    public final String uid;
    public final String email;
    public final String displayName;
    public final String idToken;
    public final Uri uri;
    public final String serverId;
    public final long expirationSeconds;
    public final String accountId;
    public final List<Scope> scopes;
    public final String tenantId;
    public final String secondName;

    public GoogleSignInAccount(int id, String uid, String email, String displayName, String idToken, Uri uri, String serverId,
                               long expirationSeconds, String accountId, List<Scope> scopes, String tenantId, String secondName) {
        this.id = id;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.uri = uri;
        this.serverId = serverId;
        this.expirationSeconds = expirationSeconds;
        this.accountId = accountId;
        this.scopes = scopes;
        this.tenantId = tenantId;
        this.secondName = secondName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeString(dest, 2, uid, false);
        SafeParcelWriter.writeString(dest, 3, email, false);
        SafeParcelWriter.writeString(dest, 4, displayName, false);
        SafeParcelWriter.writeString(dest, 5, idToken, false);
        SafeParcelWriter.writeParcelable(dest, 6, uri, flags, false);
        SafeParcelWriter.writeString(dest, 7, serverId, false);
        SafeParcelWriter.writeLong(dest, 8, expirationSeconds);
        SafeParcelWriter.writeString(dest, 9, accountId, false);
        SafeParcelWriter.writeTypedList(dest, 10, scopes, false);
        SafeParcelWriter.writeString(dest, 11, tenantId, false);
        SafeParcelWriter.writeString(dest, 12, secondName, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
