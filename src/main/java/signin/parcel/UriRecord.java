/*
 * Holds a set of strings, a Uri and a ClientExtensionsData, and writes them as safe-parcel fields
 * 1 to 9 in declaration order for CREATOR to read back. Every field is optional on the wire: with
 * writeNull false, a null one is simply not written.
 */
package signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fido.data.ClientExtensionsData;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(13) reads back.
 */
public class UriRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriRecord> CREATOR = new ParcelCreator(13);
    public final String clientId;
    public final String token;
    public final String privacyPolicy;
    public final String termsOfService;
    public final Uri uri;
    public final String serverId;
    public final String iconUrl;
    public final String extraScopes;
    public final ClientExtensionsData exts;

    public UriRecord(String clientId, String token, String privacyPolicy, String termsOfService, Uri uri, String serverId, String iconUrl, String extraScopes, ClientExtensionsData exts) {
        this.clientId = clientId;
        this.token = token;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
        this.uri = uri;
        this.serverId = serverId;
        this.iconUrl = iconUrl;
        this.extraScopes = extraScopes;
        this.exts = exts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header bracket must enclose all nine writes so that the length written at the end
        // covers them.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, clientId, false);
        SafeParcelWriter.writeString(dest, 2, token, false);
        SafeParcelWriter.writeString(dest, 3, privacyPolicy, false);
        SafeParcelWriter.writeString(dest, 4, termsOfService, false);
        // The Uri and exts are written through their own writeToParcel, so the reader must use the
        // matching creators for ids 5 and 9.
        SafeParcelWriter.writeParcelable(dest, 5, uri, flags, false);
        SafeParcelWriter.writeString(dest, 6, serverId, false);
        SafeParcelWriter.writeString(dest, 7, iconUrl, false);
        SafeParcelWriter.writeString(dest, 8, extraScopes, false);
        // Field 9 is the last one; a new field takes id 10 here and in the reader, rather than
        // reusing a number.
        SafeParcelWriter.writeParcelable(dest, 9, exts, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
