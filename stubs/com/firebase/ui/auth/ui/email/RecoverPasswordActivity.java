package com.firebase.ui.auth.ui.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Stand-in for FirebaseUI's password reset screen (no reset email is sent here): it returns
// RESULT_OK at once.
public class RecoverPasswordActivity extends Activity {
    public static int P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for no email, unlike FirebaseUI, which shows a form before sending the reset.
        L(new Intent(), RESULT_OK);
    }

    /** Ends the screen with the result. */
    public void L(Intent data, int resultCode) {
        setResult(resultCode, data);
        finish();
    }
}
