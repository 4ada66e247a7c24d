/*
 * Handles a dialog's buttons in the text-and-image quiz. Both cases first clear errorShown and
 * inputLocked. Action 0 then finishes the activity, and any other action cancels the question
 * timer and loads the next question.
 */
package app.guessword;

import android.content.DialogInterface;

public final class ImageGameExitListener implements DialogInterface.OnClickListener {

    public final int action;

    public final TextImageGameFragment game;

    public ImageGameExitListener(TextImageGameFragment imageWordGameFragment, int mode) {
        action = mode;
        game = imageWordGameFragment;
    }

    @Override
    public final void onClick(DialogInterface di, int whichButton) {
        switch (action) {
            case 0:
                game.errorShown = false;
                game.inputLocked = false;
                di.dismiss();
                game.activity.finish();
                return;
            default:
                game.errorShown = false;
                game.inputLocked = false;
                // Cancelling first stops the old question's timer before the next question is set
                // up.
                game.timer.cancel();
                game.loadNextQuestion();
                return;
        }
    }
}
