/*
 * Routes a seek bar's progress to one owner chosen by kind and casts the owner to the type that
 * kind expects. Only progress changes act; the start and stop of a touch do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.seltavik.ld.lang.activity.GameLevelActivity;

import app.words.TurboPlayActivity;

/**
 * Follows a seek bar. Kind 0 (GameLevelActivity) sets the number of words of the game and shows
 * it; kind 1 (the turbo play panel) and kind 2 (the potpourri player's panel) set the speed at
 * which the words are played, from 0.5 (bar at 0) to 1.5 (bar at 100).
 */
public final class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public PitchSeekListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                GameLevelActivity activity = (GameLevelActivity) this.owner;
                // The bar's value is taken as the word count directly, with no offset.
                activity.questionCount = progress;
                activity.tvSelectedQues.setText(activity.languageMap.get("lblGameLevelNoOfWordsSelected") + ":- " + progress);
                return;
            }
            case 1:
                ((TurboPlayActivity) ((RepeatPitchPanel) this.owner).target).playbackSpeed = 0.5f + progress / 100.0f;
                return;
            // Any kind other than 0 and 1 lands here and writes the same speed formula into the
            // PlaybackState behind the panel.
            default:
                ((PlaybackState) ((RepeatPitchPanel) this.owner).target).pitchValue = 0.5f + progress / 100.0f;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
