/*
 * Handles the buttons of the dialog that confirms removing a favourite word, with the action code
 * choosing the button. Code 0 only cancels. Any other code removes the favourite from storage,
 * clears its tag and drops its row from the owning WordsAdapter. It then tells the audio
 * controller that the list changed and closes the FavouriteActivity when no words are left.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;

import callbacks.AudioPlayerController;
import ui.DrawableUtils;
import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.punjabi.R;

import model.WordEntry;
import rpc.core.ParcelReader;

import java.util.ArrayList;
import java.util.HashMap;

public final class RemoveFavouriteClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FavouriteClickListener owner;

    public RemoveFavouriteClickListener(FavouriteClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                FavouriteClickListener click = owner;
                int wordId = click.item.wordId;
                WordsAdapter adapter = click.adapter;
                // Reads the word id from the owner's item before the row is removed, because the
                // position no longer points at this word afterward.
                ParcelReader.removeFavourite(adapter.context, wordId);
                int removedId = click.item.wordId;
                Context context = adapter.context;
                AppDataManager.getInstance(context).getClass();
                AppDataManager.deleteKeyTag(removedId);
                ArrayList words = adapter.words;
                int position = click.position;
                // Clears the favourite flag and switches the icon to off before the entry is
                // removed, because the holder's view can be reused for another row.
                if (((WordEntry) words.get(position)).isFavourite) {
                    ((WordEntry) words.get(position)).isFavourite = Boolean.FALSE;
                    click.holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.favourite_off));
                }
                // The position must still be valid in the adapter's word list, or this throws an
                // IndexOutOfBoundsException.
                words.remove(position);
                new HashMap<>();
                adapter.notifyDataSetChanged();
                AudioPlayerController controller = adapter.callback;
                controller.onListChanged();
                controller.showMessage((String) adapter.labels.get("lblRemoveFromEdubank"), true);
                if (words.size() == 0) {
                    ((FavouriteActivity) context).finish();
                    break;
                }
                break;
        }
    }
}
