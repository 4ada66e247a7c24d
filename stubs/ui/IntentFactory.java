package ui;

import android.content.Context;
import android.content.Intent;

import authdata.SignInParams;

// Stand-in for FirebaseUI's HelperActivityBase.createBaseIntent (FirebaseUI is not served here):
// the intent of a sign-in screen, carrying the email link of the flow.
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createIntent(Context context, Class screen, SignInParams params) {
        // Only the email link, not FirebaseUI's flow parameters.
        return new Intent(context, screen).putExtra("extra_email_link", params.emailLink);
    }
}
