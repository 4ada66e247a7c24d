package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

// Stand-in for Google's saved sign-in Credential. No credential store is reachable here, so none is
// ever read back; a credential exists only when a test or the app's own flow makes one.
public class Credential {
    /** The name shown for the account. */
    public final String b;
    /** The account's picture. */
    public final Uri c;

    /**
     * No account id here, unlike Play services' Credential, whose Builder requires one and whose
     * getId returns it.
     */
    public Credential(String name, Uri profilePictureUri) {
        this.b = name;
        this.c = profilePictureUri;
    }
}
