/*
 * Runnable that shows one step of a table playback held in a PlaybackState and then advances that
 * state. With action 0 it redraws the current row through the callback. With any other action it
 * logs and redraws the single cell at rowIndex and columnIndex. Either way it then increments
 * columnIndex and calls advance exactly once.
 */
package app.listeners;

import android.util.Log;

import app.callbacks.PotpurriCallback;
import helpers.DebugLog;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

import java.io.PrintStream;

public final class PotpurriTableRunnable implements java.lang.Runnable {
    public final int action;
    public final PlaybackState playbackState;

    public PotpurriTableRunnable(PlaybackState playbackState, int i) {
        this.action = i;
        this.playbackState = playbackState;
    }

    @Override
    public final void run() {
        int i = this.action;
        PlaybackState playbackState = this.playbackState;
        switch (i) {
            case 0:
                Log.d("Handler", "Running Handler");
                // An entry whose word is the text "null", in any letter case, is drawn with the
                // last flag true. Any other row is drawn only while playback is enabled.
                boolean equalsIgnoreCase = playbackState.currentEntry.word.equalsIgnoreCase("null");
                PotpurriCallback potpurriCallback = playbackState.callback;
                if (equalsIgnoreCase) {
                    ((PotpurriTableActivity) potpurriCallback).renderRow(playbackState.rowIndex, false, true);
                    break;
                } else if (playbackState.enabled) {
                    ((PotpurriTableActivity) potpurriCallback).renderRow(playbackState.rowIndex, false, false);
                    break;
                } else {
                    break;
                }
            default:
                Log.d("Handler", "Running Handler");
                PrintStream out = System.out;
                // The log line pairs the word in row 0 of this column with the rendering of the
                // current cell.
                StringBuilder builder = new StringBuilder("words rendering :- ").append(playbackState.entries[0][playbackState.columnIndex].word).append(" ");
                DebugLog.log(builder, playbackState.entries[playbackState.rowIndex][playbackState.columnIndex].rendering, out);
                // Same rule as the row case, applied to the cell's rendering text: "null" is drawn
                // with the last flag true, and anything else is drawn only when enabled.
                boolean equalsIgnoreCase2 = playbackState.entries[playbackState.rowIndex][playbackState.columnIndex].rendering.equalsIgnoreCase("null");
                PotpurriCallback potpurriCallback2 = playbackState.callback;
                if (equalsIgnoreCase2) {
                    System.out.println("red theme :- 8");
                    ((PotpurriTableActivity) potpurriCallback2).renderCell(playbackState.rowIndex, playbackState.columnIndex, false, true);
                } else {
                    System.out.println("red theme :- 9");
                    if (playbackState.enabled) {
                        ((PotpurriTableActivity) potpurriCallback2).renderCell(playbackState.rowIndex, playbackState.columnIndex, false, false);
                    }
                }
                // This branch advances and returns itself, so the shared increment after the
                // switch runs only for action 0.
                playbackState.columnIndex++;
                playbackState.advance();
                return;
        }
        playbackState.columnIndex++;
        playbackState.advance();
    }
}
