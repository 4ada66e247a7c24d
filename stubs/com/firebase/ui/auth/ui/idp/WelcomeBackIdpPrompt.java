package com.firebase.ui.auth.ui.idp;

import android.app.Activity;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;

// Stand-in for FirebaseUI's prompt to sign in again with a known provider: it signs in as
// KickoffActivity does and returns RESULT_OK.
public class WelcomeBackIdpPrompt extends Activity {
    /** Signs in with the provider the user picks. */
    public final u4.c_2 J = new u4.c_2();
    private final j4.e_2 flow = new j4.e_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the prompt, unlike FirebaseUI, which waits for the user to tap the provider's
        // sign-in button.
        KickoffActivity.finishSignedIn(this);
    }

    /** The sign-in flow this screen belongs to. */
    public j4.e_2 M() {
        return flow;
    }
}
