/*
 * Handles both buttons of a dialog shown for ImageQuizFragment2: mode 0 dismisses it and finishes
 * the activity, any other mode cancels the host's timer and asks for the next question. Both paths
 * clear the host's imageMissing flag first.
 */
package app.guessword;

import android.content.DialogInterface;

public final class QuitDialogListener implements DialogInterface.OnClickListener {

    public final ImageQuizFragment2 host;
    public final int mode;

    public QuitDialogListener(ImageQuizFragment2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ImageQuizFragment2 image;
        switch (mode) {
            case 0:
                image = host;
                image.imageMissing = false;
                dialog.dismiss();
                image.activity.finish();
                break;
            default:
                image = host;
                image.imageMissing = false;
                image.timer.cancel();
                image.nextQuestion();
        }
    }
}
