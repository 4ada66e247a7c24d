/*
 * Bundles a package name, two strings, a scope list, a GoogleSignInAccount and a PendingIntent
 * into one safe parcel, as fields 1 to 6 in declaration order. CREATOR reads the ids back, so
 * renumbering ids here without changing the reader breaks it.
 */
package signin.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * A record of Google Play services' sign-in internals, in the tagged parcel form that
 * ParcelCreator(0) reads back.
 */
public class TokenLinkRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenLinkRequest> CREATOR = new ParcelCreator(0);
    public final String packageName;
    public final String idToken;
    public final String displayName;
    public final ArrayList<String> scopes;
    public final GoogleSignInAccount account;
    public final PendingIntent pending;

    public TokenLinkRequest(String packageName, String idToken, String displayName, ArrayList<String> scopes, GoogleSignInAccount account, PendingIntent pending) {
        this.packageName = packageName;
        this.idToken = idToken;
        this.displayName = displayName;
        this.scopes = scopes;
        this.account = account;
        this.pending = pending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The length slot reserved here is patched by finishObjectHeader, so the two calls must
        // bracket every field write.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, packageName, false);
        SafeParcelWriter.writeString(dest, 2, idToken, false);
        SafeParcelWriter.writeString(dest, 3, displayName, false);
        // The list is written as a count followed by each string. A null list is left out, while
        // an empty one is written with count 0.
        SafeParcelWriter.writeStringList(dest, 4, scopes, false);
        // The account and the intent are nested parcelables, written with the same flags as the
        // outer object.
        SafeParcelWriter.writeParcelable(dest, 5, account, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, pending, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
