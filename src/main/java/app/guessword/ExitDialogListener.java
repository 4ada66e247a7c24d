/*
 * Button handler for an ImageQuizFragment dialog. Action 0 clears imageLoadFailed, dismisses the
 * dialog and finishes the activity. Any other action clears the same flag, cancels the game's
 * timer and loads the next question instead.
 */
package app.guessword;

import android.content.DialogInterface;

public final class ExitDialogListener

     implements
        android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                this.game.imageLoadFailed = false;
                dialog.dismiss();
                this.game.activity.finish();
                break;
            default:
                this.game.imageLoadFailed = false;
                this.game.timer.cancel();
                this.game.loadNextQuestion();
                break;
        }
    }

    public final ImageQuizFragment game;
    public final int action;

    public ExitDialogListener(ImageQuizFragment fragment, int i)
    {
        action = i;
        game = fragment;
    }
}
