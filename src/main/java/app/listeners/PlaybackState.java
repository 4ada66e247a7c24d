/*
 * Runs turbo play as a chain of sounds. startTurboPlay resets the position and calls advance.
 * advance plays one cell and leaves the next step to a PlaybackCompletionListener or
 * MediaErrorListener, and stopTurboPlay ends the chain and resets the play button. isPlaying gates
 * every step, so clearing it ends the chain at the next advance. At most one MediaPlayer is held
 * at a time, in mediaPlayer.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;
import java.util.HashMap;

import app.callbacks.PotpurriCallback;
import model.WordEntry;
import ui.DrawableUtils;

/**
 * Turbo play of the potpurri table: plays, row by row, the word's audio (column 0) and then each
 * language's audio, while the table marks the cell being played. After each sound the completion
 * listener waits delaySeconds and the table's runnable moves columnIndex on and calls advance.
 */
public class PlaybackState {
    public PotpurriTableActivity activity;
    /** The table, told which row or cell is playing. */
    public PotpurriCallback callback;
    /** Row 0 holds the languages, column 0 the words. */
    public WordEntry[][] entries;
    /** The row's word entry while its row plays. */
    public WordEntry currentEntry;
    public int rowIndex;
    public int columnIndex;
    public MediaPlayer mediaPlayer;
    public int delaySeconds;
    public boolean isPlaying;
    /** Whether the played row and cell are marked in the table. */
    public boolean enabled;
    public boolean initialized;
    public boolean repeatEnabled;
    public boolean pitchEnabled;
    public boolean repeatVisible;
    public boolean pitchVisible;
    /** With repeat on, how many times the table is played through. */
    public int repeatLimit;
    public int turboRepeatCount;
    public float pitchValue;
    public RepeatPitchPanel pitchController;
    public ViewGroup buttonLayout;
    public ToggleButton playButton;
    public TextView playLabel;
    public View hintView;
    public HashMap labels;

    /** Plays the table from its first word. */
    public void startTurboPlay() {
        isPlaying = true;
        // Row 0 holds the languages, so play starts at row 1, the first word.
        rowIndex = 1;
        columnIndex = 0;
        // The pass counter is reset so that repeatLimit counts from this start.
        turboRepeatCount = 0;
        advance();
    }

    /**
     * Plays the sound at rowIndex and columnIndex, moving to the next row after the last column.
     * After the last row it starts over while repeat is on and passes are left, else it stops.
     */
    public void advance() {
        if (!isPlaying) {
            return;
        }
        // The number of columns comes from row 0. Once columnIndex has been moved past the last
        // language, play wraps to column 0 of the next row.
        if (columnIndex >= entries[0].length) {
            columnIndex = 0;
            rowIndex++;
        }
        // A row past the table, or a row with no word in column 0, ends a pass. With repeat on and
        // repeatLimit 3, the first two passes end at counts 1 and 2 and restart, and the third
        // ends at 3 and stops. With repeat off, only one pass is played.
        if (rowIndex >= entries.length || entries[rowIndex][0] == null) {
            turboRepeatCount++;
            if (!repeatEnabled || turboRepeatCount >= repeatLimit) {
                stopTurboPlay(false);
                return;
            }
            rowIndex = 1;
            columnIndex = 0;
        }
        currentEntry = entries[rowIndex][0];
        WordEntry cell = entries[rowIndex][columnIndex];
        // Mode 0 is handed to the listeners for the word column and mode 1 for any language
        // column.
        int mode = columnIndex == 0 ? 0 : 1;
        // The previous cell's player is released before the next one is made, so only one player
        // is ever held.
        releasePlayer();
        SharedPreferences prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        File file = new File(prefs.getString("extractionPath", "") + "voice/" + (cell == null ? "null" : cell.audioName));
        // MediaPlayer.create yields null when it cannot prepare the file, and that is handled the
        // same way as a missing file.
        mediaPlayer = file.exists() ? MediaPlayer.create(activity, Uri.fromFile(file)) : null;
        if (mediaPlayer == null) {
            // No sound to play: the cell is marked and the next one follows, as after a sound.
            new PlaybackCompletionListener(this, mode).onCompletion(null);
            return;
        }
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, mode));
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this, mode));
        mediaPlayer.start();
    }

    /**
     * Stops playing and turns the play button back. After a media error (afterError) the error
     * listener has already released the player.
     */
    public void stopTurboPlay(boolean afterError) {
        // isPlaying is cleared first so that any listener calling advance afterwards returns at
        // once.
        isPlaying = false;
        if (!afterError) {
            releasePlayer();
        }
        activity.turboPlayActive = Boolean.FALSE;
        playButton.setChecked(false);
        playButton.setBackground(DrawableUtils.getDrawable(activity, R.drawable.btn_audio_play));
        playLabel.setText((CharSequence) labels.get("lblTurboPlay"));
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException e) {
                // already released by the error listener
            }
            mediaPlayer = null;
        }
    }
}
