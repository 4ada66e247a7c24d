/*
 * Cleans up after an audio clip finishes. It releases the finished player and restores the play
 * button's enabled look, then clears the busy flag so another clip can start. The owner object's
 * type depends on mode, and each branch casts the owner to the class that started the playback.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.adapters.WordActionClickListener;
import app.adapters.WordViewHolder;
import app.adapters.WordsAdapter;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.punjabi.R;
import ui.DrawableUtils;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * 0 means a GameButtonListener owner, 1 an AudioGameSample1, 2 to 5 an
     * AudioOptionClickListener and any other value a WordActionClickListener.
     */
    public final int mode; // selects the owner type and which button to re-enable
    public final Object target;

    public MediaCompletionListener(Object owner, int mode) {
        this.mode = mode;
        this.target = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (mode) {

            case 0: // GameButtonListener audio button - AudioGameSample1
                ((GameButtonListener) target).activity.mediaPlayer.release();
                AudioGameSample1 game = ((GameButtonListener) target).activity;
                // In this branch the busy flag is cleared after the icon is restored; mode 1
                // clears it first, with the same end state.
                game.soundButton.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_quiz_enabled));
                game.audioBusy = false;
                break;

            case 1: // AudioGameSample1 audio button
                AudioGameSample1 sample = (AudioGameSample1) target;
                sample.mediaPlayer.release();
                sample.audioBusy = false;
                sample.soundButton.setBackground(DrawableUtils.getDrawable(sample, R.drawable.audio_quiz_enabled));
                break;

            // Modes 2 to 5 differ only in the button index: 2 and 3 map to buttons 2 and 3, 4 maps
            // to button 0 and 5 maps to button 1.
            case 2: // AudioGameSample2 optionButtons[2]
                ((AudioOptionClickListener) target).game.mediaPlayer.release();
                ((AudioOptionClickListener) target).game.questionAnswered = false;
                ((AudioOptionClickListener) target).game.optionButtons[2].setBackground(
                        DrawableUtils.getDrawable(((AudioOptionClickListener) target).game, R.drawable.audio_option_enable));
                break;

            case 3: // AudioGameSample2 optionButtons[3]
                ((AudioOptionClickListener) target).game.mediaPlayer.release();
                ((AudioOptionClickListener) target).game.questionAnswered = false;
                ((AudioOptionClickListener) target).game.optionButtons[3].setBackground(
                        DrawableUtils.getDrawable(((AudioOptionClickListener) target).game, R.drawable.audio_option_enable));
                break;

            case 4: // AudioGameSample2 optionButtons[0]
                ((AudioOptionClickListener) target).game.mediaPlayer.release();
                ((AudioOptionClickListener) target).game.questionAnswered = false;
                ((AudioOptionClickListener) target).game.optionButtons[0].setBackground(
                        DrawableUtils.getDrawable(((AudioOptionClickListener) target).game, R.drawable.audio_option_enable));
                break;

            case 5: // AudioGameSample2 optionButtons[1]
                ((AudioOptionClickListener) target).game.mediaPlayer.release();
                ((AudioOptionClickListener) target).game.questionAnswered = false;
                ((AudioOptionClickListener) target).game.optionButtons[1].setBackground(
                        DrawableUtils.getDrawable(((AudioOptionClickListener) target).game, R.drawable.audio_option_enable));
                break;

            // The listener's target is cast to WordsAdapter and its holder to WordViewHolder;
            // clearing isHighlighted and resetting the icon ends the row's playing state.
            default: // WordActionClickListener - WordsAdapter audio button
                ((WordsAdapter) ((WordActionClickListener) target).target).player.release();
                ((WordsAdapter) ((WordActionClickListener) target).target).isHighlighted = false;
                ((WordViewHolder) ((WordActionClickListener) target).holder).audioButton.setImageDrawable(
                        DrawableUtils.getDrawable(((WordsAdapter) ((WordActionClickListener) target).target).context,
                                R.drawable.ic_audio_new));
                break;
        }
    }
}
