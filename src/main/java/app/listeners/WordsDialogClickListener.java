/*
 * Handles speech-dialog buttons in WordsActivity: mode 0 destroys the recognizer and closes the
 * screen, and any other mode cancels recognition and opens the system settings while the screen
 * stays open.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.WordsActivity;

public final class WordsDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final WordsActivity activity;

    // mode 0: destroy the recognizer, close the dialog and the screen
    // other modes: cancel recognition and open the system settings
    public WordsDialogClickListener(WordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // The recognizer is destroyed, not just cancelled, because the activity finishes
                // right after.
                activity.speechRecognizer.destroy();
                dialog.cancel();
                activity.finish();
                break;
            default:
                activity.speechRecognizer.cancel();
                activity.startActivity(
                        new Intent("android.settings.SETTINGS"));
                break;
        }
    }
}
