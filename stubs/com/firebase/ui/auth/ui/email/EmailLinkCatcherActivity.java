package com.firebase.ui.auth.ui.email;

import android.app.Activity;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;

// Stand-in for FirebaseUI's screen that takes an email sign-in link: it signs in with the email
// the intent gives and returns RESULT_OK.
public class EmailLinkCatcherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads no link from the intent, unlike FirebaseUI, which finishes sign-in with that link.
        KickoffActivity.finishSignedIn(this);
    }
}
