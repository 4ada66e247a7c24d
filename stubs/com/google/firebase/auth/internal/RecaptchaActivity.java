package com.google.firebase.auth.internal;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for Firebase Authentication's reCAPTCHA screen (no check service here): it ends at
// once.
public class RecaptchaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** Ends the check for the session id with the given status. */
    public void zze(String sessionId, Object status) {
        finish();
    }
}
