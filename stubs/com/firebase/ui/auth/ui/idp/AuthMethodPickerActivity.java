package com.firebase.ui.auth.ui.idp;

import android.app.Activity;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;

// Stand-in for FirebaseUI's choice of sign-in method: it signs in as KickoffActivity does and
// returns RESULT_OK.
public class AuthMethodPickerActivity extends Activity {
    public static int O;
    private final j4.e_2 flow = new j4.e_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no provider buttons, unlike FirebaseUI, where the user picks a method first.
        KickoffActivity.finishSignedIn(this);
    }

    /** The sign-in flow this screen belongs to. */
    public j4.e_2 M() {
        return flow;
    }
}
