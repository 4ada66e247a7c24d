/*
 * Frees a MediaPlayer when playback ends by resetting and then releasing it, after which that
 * player cannot be reused.
 */
package app.words;

import android.media.MediaPlayer;

public final class MediaReleaseOnCompletion implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != null) {
            mp.reset();
            mp.release();
        }
    }
}
