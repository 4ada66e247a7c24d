package authdata;

import android.content.Intent;

// Stand-in for FirebaseUI's IntentRequiredException (FirebaseUI is not served here): the step needs
// a screen, started with this intent and request code.
public class IntentRequiredError extends Exception {
    public final Intent intent;
    public final int requestCode;

    /**
     * FirebaseUI's version extends FirebaseUiException and offers getIntent and getRequestCode;
     * this one extends plain Exception.
     */
    public IntentRequiredError(Intent intent, int requestCode) {
        super("A screen is needed: " + requestCode);
        this.intent = intent;
        this.requestCode = requestCode;
    }
}
