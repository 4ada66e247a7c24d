/*
 * Answers the game's exit question; only kind 1 tears the game down and closes it.
 */
package listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.AudioGameSample1;

/**
 * The exit question of the Sound Champ game: kind 1 (yes) stops the game's timer and audio and
 * closes the game; kind 0 (no) closes the question and the game goes on.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final AudioGameSample1 game;
    public final int kind;

    public ExitDialogListener(AudioGameSample1 game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            // Both resources are null-checked, so the exit works even when no timer or player
            // exists.
            if (game.timer != null) {
                game.timer.cancel();
            }
            if (game.mediaPlayer != null) {
                game.mediaPlayer.release();
                // Clearing the reference after release keeps later code from reaching the released
                // player.
                game.mediaPlayer = null;
            }
            // Finishing comes last, so the timer and the audio are already stopped when the screen
            // closes.
            game.finish();
        }
    }
}
