package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.EmailCredential;
import com.google.firebase.auth.FirebaseAuth;

// Stand-in for FirebaseUI's sign-in screen (no sign-in service or provider is reached here): it
// signs in a user with the email and name the intent gives ("extra_email", "extra_name": what the
// user types in, if any), linking a guest user so that its uid stays, and returns RESULT_OK to the
// screen that started it.
public class KickoffActivity extends Activity {
    /** The flow's view model; the stand-in starts none. */
    public authflow.SignInStarter mKickstarter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishSignedIn(this);
    }

    /** Signs in (or links the guest user) and ends the screen with RESULT_OK. */
    public static void finishSignedIn(Activity activity) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String email = activity.getIntent().getStringExtra("extra_email");
        if (auth.f == null) {
            auth.signInWithEmail(email, activity.getIntent().getStringExtra("extra_name"));
        } else if (auth.f.isAnonymous()) {
            auth.f.k(new EmailCredential(email, null));
        }
        // Always RESULT_OK and an empty Intent here; FirebaseUI returns RESULT_CANCELED on failure
        // or back press and puts an IdpResponse in the data.
        activity.setResult(RESULT_OK, new Intent());
        activity.finish();
    }
}
