package com.firebase.ui.auth.ui.email;

import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;

import signin.BaseSignInActivity;

// Stand-in for FirebaseUI's email sign-in screen: it signs in with the email the intent gives and
// returns RESULT_OK.
public class EmailActivity extends BaseSignInActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no form, unlike FirebaseUI, which asks for the email and password first.
        KickoffActivity.finishSignedIn(this);
    }
}
