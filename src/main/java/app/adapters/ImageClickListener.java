/*
 * Handles a tap on a word row's image by opening a FullscreenImageFragment for that row's word,
 * guarded by a shared preference flag so that only one viewer opens at a time. The adapter
 * supplies the preferences, the word list and the activity context.
 */
package app.adapters;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import model.WordEntry;

/**
 * Kind 1: the image of a word row of a WordsAdapter opens full screen. The viewer marks
 * "sp_image_loaded" while it is shown (its dismissal clears it), so a second tap opens no second
 * viewer.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final WordsAdapter adapter;
    public final int position;
    public final int kind;

    public ImageClickListener(WordsAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences prefs = adapter.prefs;
        if (prefs.getBoolean("sp_image_loaded", false)) {
            return;
        }
        // The flag is set before the dialog is shown, so a second tap that arrives before the
        // viewer appears already finds it true and returns.
        prefs.edit().putBoolean("sp_image_loaded", true).apply();
        ArrayList<String> images = new ArrayList<>();
        // The viewer takes a list, here holding one image name: the name of the word at the row's
        // position.
        images.add(((WordEntry) adapter.words.get(position)).imageName);
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("image", images);
        FullscreenImageFragment fragment = new FullscreenImageFragment();
        fragment.setArguments(arguments);
        fragment.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "image");
    }
}
