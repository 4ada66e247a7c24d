package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

// Stand-in for Google's sign-in screen. Google sign-in can't be reached here, so the screen gives
// no account: it ends at once with its result, which stays "cancelled" unless set before.
public class SignInHubActivity extends FragmentActivity {
    /** The result code handed back. */
    public int K = RESULT_CANCELED;
    /** The result data handed back. */
    public Intent L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(K, L);
        finish();
    }
}
