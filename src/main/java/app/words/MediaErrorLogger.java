/*
 * Error listener that resets and releases the failing player, then logs the code given at
 * construction.
 */
package app.words;

import android.media.MediaPlayer;

public final class MediaErrorLogger implements MediaPlayer.OnErrorListener {

    public final int errorCode;

    public MediaErrorLogger(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        System.out.println("Error while playing media:" + errorCode);
        // Returning false tells MediaPlayer the error was not handled, so the player's completion
        // listener is also called.
        return false;
    }
}
