package com.google.firebase.auth.internal;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for Firebase Authentication's web sign-in screen (no identity provider is reached
// here): it ends at once, with nothing signed in.
public class GenericIdpActivity extends Activity {
    /** The logger of the sign-in calls; the stand-in makes none. */
    public static auth.IdpLogger J;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** Ends the flow for the session id with the given status. */
    public void zze(String sessionId, Object status) {
        finish();
    }
}
