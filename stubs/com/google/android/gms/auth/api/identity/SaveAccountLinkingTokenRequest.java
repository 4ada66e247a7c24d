package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import signin.parcel.ParcelCreator;

// Stand-in for Google Identity's request to save an account-linking token: a parcelable record,
// written in the field order that signin.parcel.ParcelCreator reads back.
public class SaveAccountLinkingTokenRequest extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<SaveAccountLinkingTokenRequest> CREATOR = new ParcelCreator(9);

    public final PendingIntent pending;
    public final String accountType;
    public final String id;
    public final List<String> scopes;
    public final String type;
    public final int expiresSeconds;

    public SaveAccountLinkingTokenRequest(PendingIntent pending, String accountType, String id, List<String> scopes, String type, int expiresSeconds) {
        this.pending = pending;
        this.accountType = accountType;
        this.id = id;
        this.scopes = scopes;
        this.type = type;
        this.expiresSeconds = expiresSeconds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, pending, flags, false);
        SafeParcelWriter.writeString(dest, 2, accountType, false);
        SafeParcelWriter.writeString(dest, 3, id, false);
        SafeParcelWriter.writeStringList(dest, 4, scopes, false);
        SafeParcelWriter.writeString(dest, 5, type, false);
        SafeParcelWriter.writeInt(dest, 6, expiresSeconds);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
