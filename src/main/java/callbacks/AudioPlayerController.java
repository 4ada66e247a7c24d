package callbacks;

import android.media.MediaPlayer;
import android.widget.ImageView;

/**
 * The screen behind a list of words (WordsActivity, FavouriteActivity), as its adapter and the
 * adapter's listeners reach it.
 */
public interface AudioPlayerController {
    /** 0 when a long click on a word may add it to a quick list. */
    int getMode();

    /** A word at this position left the list. */
    void removeItem(int position);

    /** Applies the screen's playback speed or pitch to the player of a word's audio. */
    void setMediaPlayer(MediaPlayer player);

    /** Listens to the user saying the word, for the pronunciation check; image is the mic. */
    void askInputToUserAudio(ImageView image, String word);

    /** Stops listening. */
    void cancelListener();

    /** Shows a message about the favourites; true when a word was removed. */
    void showMessage(String message, boolean removed);

    /** The list of words changed. */
    void onListChanged();
}
