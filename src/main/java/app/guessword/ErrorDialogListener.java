/*
 * Handles both buttons of the dialog built by TextImageGameFragment2.showErrorDialog: mode 0 (OK)
 * dismisses it and finishes the activity, any other mode (retry) moves on to the next question.
 */
package app.guessword;

import android.content.DialogInterface;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {

    public final TextImageGameFragment2 host;
    public final int mode;

    public ErrorDialogListener(TextImageGameFragment2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        TextImageGameFragment2 image;
        switch (mode) {
            case 0:
                image = host;
                // Clearing dialogShown lets showErrorDialog display a dialog again later.
                image.dialogShown = false;
                dialog.dismiss();
                image.activity.finish();
                break;
            default:
                image = host;
                image.dialogShown = false;
                // The old timer is cancelled first because nextQuestion creates and schedules a
                // fresh Timer, and an uncancelled one would keep ticking.
                image.timer.cancel();
                image.nextQuestion();
        }
    }
}
