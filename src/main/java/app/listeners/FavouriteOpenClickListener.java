/*
 * Opens the favourites screen from the word detail screen after logging an analytics event. Every
 * mode value runs the same steps: log a user_action event tagged favourite_page_clicked and
 * from_words_detail, then start FavouriteActivity with an explicit Intent built on the stored
 * WordsActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.WordsActivity;

import analytics.AnalyticsTracker;

public final class FavouriteOpenClickListener implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick, but 0, 1 and any other value lead to identical
     * behaviour.
     */
    public final int mode;
    public final WordsActivity activity;

    public FavouriteOpenClickListener(WordsActivity wordsActivity, int i) {
        this.mode = i;
        this.activity = wordsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WordsActivity wordsActivity = this.activity;
                boolean listening = WordsActivity.listening;
                wordsActivity.getClass();
                // getInstance is called with the activity before the static logEvent, and its
                // returned tracker is discarded. logEvent itself receives no context.
                AnalyticsTracker.getInstance(wordsActivity).getClass();
                AnalyticsTracker.logEvent("user_action", "favourite_page_clicked", "from_words_detail");
                // The Intent names FavouriteActivity directly, so no intent-filter resolution is
                // involved and no extras are passed.
                wordsActivity.startActivity(new Intent(wordsActivity, FavouriteActivity.class));
                return;
            case 1:
                WordsActivity wordsActivity2 = this.activity;
                boolean listening2 = WordsActivity.listening;
                wordsActivity2.getClass();
                AnalyticsTracker.getInstance(wordsActivity2).getClass();
                AnalyticsTracker.logEvent("user_action", "favourite_page_clicked", "from_words_detail");
                wordsActivity2.startActivity(new Intent(wordsActivity2, FavouriteActivity.class));
                return;
            default:
                WordsActivity wordsActivity3 = this.activity;
                boolean listening3 = WordsActivity.listening;
                wordsActivity3.getClass();
                AnalyticsTracker.getInstance(wordsActivity3).getClass();
                AnalyticsTracker.logEvent("user_action", "favourite_page_clicked", "from_words_detail");
                wordsActivity3.startActivity(new Intent(wordsActivity3, FavouriteActivity.class));
                return;
        }
    }
}
