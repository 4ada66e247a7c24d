package handler;

import android.content.Intent;

// Stand-in for the Play services sign-in hub's handling of a result intent (not served here): it
// keeps the intent it was handed for the screen that asked for it.
public class IntentHandler {
    public static int requestCode = 0;
    public static Intent lastIntent;

    public static void handleIntent(Intent intent) {
        lastIntent = intent;
    }
}
