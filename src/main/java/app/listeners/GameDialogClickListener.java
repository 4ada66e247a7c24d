/*
 * Answers the buttons of the audio speech game's dialogs, with action picking the response. Action
 * 0 only cancels the dialog, 1 logs the exit and closes the game, and 2 destroys the speech
 * recognizer before closing the game. Any other value cancels recognition and opens the system
 * settings screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.AudioSpeechGame;

import analytics.AnalyticsTracker;

public final class GameDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AudioSpeechGame game;

    public GameDialogClickListener(AudioSpeechGame game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final int action = this.action;
        AudioSpeechGame game = this.game;
        switch (action) {
            case 0: dialogInterface.cancel();
                    break;
            case 1: AnalyticsTracker tracker = AnalyticsTracker.getInstance(game);
                    tracker.getClass();
                    AnalyticsTracker.logEvent("exit_from_game");
                    dialogInterface.cancel();
                    game.finish();
                    break;
            case 2: game.speechRecognizer.destroy();
                    dialogInterface.cancel();
                    game.finish();
                    break;
            // This branch leaves the dialog open and, like case 2, needs a non-null recognizer.
            default: game.speechRecognizer.cancel();
                    game.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }
}
