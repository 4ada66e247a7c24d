/*
 * Caches the child views of one list_item_words row for WordsAdapter, which creates each holder in
 * onCreateViewHolder and casts back to it in onBindViewHolder.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.seltavik.ld.lang.punjabi.R;

/**
 * Holds the views of one word row. They are looked up once, when the row is created, so binding
 * needs no further lookups. WordsAdapter.onBindViewHolder fills them and sets their listeners on each bind.
 */
public final class WordViewHolder extends ViewHolder {
    public final LinearLayout titleLayout;
    public final TextView wordText;
    /**
     * Set through applyTargetFont for unlocked words and to "..." for locked ones.
     */
    public final TextView renderingText;
    /**
     * Phonetic text, or "..." while the word is locked.
     */
    public final TextView phoneticText;
    public final ImageView editButton;
    /**
     * Shows the audio icon for unlocked words and a lock icon for locked ones; hidden when the
     * word has no audio.
     */
    public final ImageView audioButton;
    /**
     * Its icon follows the entry's isFavourite flag, and FavouriteClickListener swaps it directly
     * on a tap.
     */
    public final ImageView ratingButton;
    /**
     * Disabled, with the default picture, when the entry has no image name.
     */
    public final ImageView profileImage;
    public final ImageView insideImage;
    public final ImageView outsideImage;
    /**
     * Hidden for locked words, words without audio, the numbers category and languages whose tag
     * is not shown.
     */
    public final RelativeLayout speechRecogLayout;
    public final RelativeLayout audioLayout;

    public WordViewHolder(View view) {
        super(view);
        titleLayout = (LinearLayout) view.findViewById(R.id.rl_item_titles);
        wordText = (TextView) view.findViewById(R.id.tv_word);
        renderingText = (TextView) view.findViewById(R.id.tv_rendring);
        phoneticText = (TextView) view.findViewById(R.id.tv_phonetic);
        editButton = (ImageView) view.findViewById(R.id.btn_edit);
        audioButton = (ImageView) view.findViewById(R.id.btn_audio);
        ratingButton = (ImageView) view.findViewById(R.id.btn_rating);
        profileImage = (ImageView) view.findViewById(R.id.profile_image);
        insideImage = (ImageView) view.findViewById(R.id.inside_imageview);
        outsideImage = (ImageView) view.findViewById(R.id.outside_imageview);
        speechRecogLayout = (RelativeLayout) view.findViewById(R.id.speech_recog_layout);
        audioLayout = (RelativeLayout) view.findViewById(R.id.rl_audio);
    }
}
