/*
 * Handles a tap on a word row's favourite button, taking one of three paths from the adapter's
 * state. In edit mode it asks for confirmation and hands both answers to
 * RemoveFavouriteClickListener with this listener and the codes 1 and 0. For a word whose isSample
 * is 1 it records a key tag, flips the word's isFavourite flag, swaps the icon, updates the stored
 * favourites through ParcelReader and reports through the adapter's callback. Any other word goes
 * to WordsAdapter.showLockedOrPremium, and every path ends by asking the adapter to rebind its
 * rows.
 */
package app.adapters;

import android.app.AlertDialog;
import android.view.View;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import model.WordEntry;
import rpc.core.ParcelReader;

import com.seltavik.ld.lang.punjabi.R;
import com.google.firebase.auth.FirebaseAuth;

import ui.DrawableUtils;

public final class FavouriteClickListener implements View.OnClickListener {
    public final WordsAdapter adapter;
    public final WordEntry item;
    /**
     * Adapter index of the row at bind time; the toggle below reads adapter.words at this index,
     * so it points at the right word only while the list keeps its order.
     */
    public final int position;
    public final WordViewHolder holder;

    public FavouriteClickListener(WordsAdapter adapter, WordEntry item, int position, WordViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isEditMode) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
            alertDialogBuilder.setMessage((CharSequence) adapter.labels.get("msgDeleteWordFromEduBank"));
            alertDialogBuilder.setPositiveButton((CharSequence) adapter.labels.get("lblYesAlert"),
                    new RemoveFavouriteClickListener(this, 1));
            alertDialogBuilder.setNegativeButton((CharSequence) adapter.labels.get("lblNoAlert"),
                    new RemoveFavouriteClickListener(this, 0));
            // Not cancelable, so the dialog closes only through one of its two buttons.
            alertDialogBuilder.setCancelable(false).show();
        } else if (item.isSample == 1) {
            // Reached only for words with isSample 1, which onBindViewHolder sets when premium, a
            // video unlock or a language purchase applies.
            AnalyticsTracker.getInstance(adapter.context).logEvent("edubank_icon_clicked");
            boolean isUserSignedIn;
            if (FirebaseAuth.getInstance().f != null) {
                isUserSignedIn = true;
            } else {
                isUserSignedIn = false;
            }
            // The key tag is stored with the category, the word id, the saved dbName (or its
            // default) and a last argument of 1 or 0 taken from the check above.
            int loadedCatId = adapter.categoryId;
            if (isUserSignedIn) {
                AppDataManager.getInstance(adapter.context).addKeyTag(loadedCatId, item.wordId, adapter.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg"), 1);
            } else {
                AppDataManager.getInstance(adapter.context).addKeyTag(loadedCatId, item.wordId, adapter.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg"), 0);
            }

            // The flag is read and written on the entry in adapter.words at position;
            // onBindViewHolder builds this listener with that same entry as item, so both normally
            // name one object.
            if (((WordEntry) adapter.words.get(position)).isFavourite) {
                ((WordEntry) adapter.words.get(position)).isFavourite = false;
                holder.ratingButton.setImageDrawable(DrawableUtils.getDrawable(adapter.context, R.drawable.favourite_off));
                ParcelReader.removeFavourite(adapter.context, item.wordId);
                // The second argument is true after a removal and false after an addition.
                adapter.callback.showMessage((String) adapter.labels.get("lblRemoveFromEdubank"), true);
            } else {
                ((WordEntry) adapter.words.get(position)).isFavourite = true;
                holder.ratingButton.setImageDrawable(
                        DrawableUtils.getDrawable(adapter.context, R.drawable.favourite_on));
                ParcelReader.addFavourite(item.wordId, adapter.context, item.word, item.imageName);
                adapter.prefs.getInt("counter_for_fav", 0);
                adapter.prefsEditor.apply();
                adapter.callback.showMessage((String) adapter.labels.get("lblRemoveFromEdubank"), false);
            }
        } else {
            WordsAdapter.showLockedOrPremium(adapter);
        }
        // Rebinding rewrites every row's isFavourite from AppDataManager.hasKeyTag, so the icon
        // ends up following the stored key tag rather than the flag set here.
        adapter.notifyDataSetChanged();
    }
}
