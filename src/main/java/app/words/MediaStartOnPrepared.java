/*
 * Starts playback as soon as a prepared MediaPlayer reports ready.
 */
package app.words;

import android.media.MediaPlayer;

public final class MediaStartOnPrepared implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.start();
        }
    }
}
