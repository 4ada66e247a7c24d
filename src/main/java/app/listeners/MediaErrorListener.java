/*
 * Handles media playback errors for the turbo-play table. It releases the controller's player,
 * redraws the failed row or cell in `PotpurriTableActivity` as not playing, stops turbo play with
 * `true` and returns `false`. Kind 0 redraws a whole row, and any other kind redraws the single
 * cell at `rowIndex`/`columnIndex`. The last flag passed to the render call is `true` only when
 * the relevant audio name is the literal text `"null"` in any letter case.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final PlaybackState controller;

    public MediaErrorListener(PlaybackState controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer,int errorCode,int extra) {
        switch (kind) {
            case 0:
                // The player is released first and must not be used again after this point.
                this.controller.mediaPlayer.release();

                if (this.controller.currentEntry.audioName.equalsIgnoreCase("null")) {
                    ((PotpurriTableActivity) this.controller.callback).renderRow(controller.rowIndex, false, true);
                } else {
                    ((PotpurriTableActivity) this.controller.callback).renderRow(controller.rowIndex, false, false);
                }

                this.controller.stopTurboPlay(true);

                // Returning `false` tells `MediaPlayer` the error was not handled, which leads it
                // to call the completion listener as well.
                return false;

            default:
                this.controller.mediaPlayer.release();

                if (this.controller.currentEntry.audioName.equalsIgnoreCase("null")) {

                    // The cell's own entry decides the flag. For example, with a current entry of
                    // `"null"`, a cell named `"NULL"` gets `renderCell(r, c, false, true)` and a
                    // cell named `"word1"` gets `(false, false)`.
                    if (this.controller.entries[controller.rowIndex][controller.columnIndex].audioName.equalsIgnoreCase("null")) {
                        System.out.println("red theme :- 4");
                        ((PotpurriTableActivity) this.controller.callback).renderCell(controller.rowIndex, controller.columnIndex, false, true);
                        this.controller.stopTurboPlay(true);
                        return false;
                    } else {
                        System.out.println("red theme :- 5");
                        ((PotpurriTableActivity) this.controller.callback).renderCell(controller.rowIndex, controller.columnIndex, false, false);
                        this.controller.stopTurboPlay(true);
                        return false;
                    }
                } else {
                    // When the current entry has a real audio name, the cell is always drawn with
                    // `(false, false)`, without checking the grid.
                    System.out.println("red theme :- 6");
                    ((PotpurriTableActivity) this.controller.callback).renderCell(controller.rowIndex, controller.columnIndex, false, false);
                    this.controller.stopTurboPlay(true);
                    return false;
                }
        }

    }
}
