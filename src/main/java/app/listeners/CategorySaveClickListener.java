/*
 * Saves the category choice from the game-level selection dialog when its save button is tapped.
 * The names of the selected entries in the activity's pendingCategories are gathered into
 * extraList, and the count decides the path: all selected saves the full set, three or more saves
 * a personalized set, and fewer than three is rejected with a toast while the dialog stays open.
 * The saveAll flag and the selected game type choose which WordDatabase call stores the set. After
 * a save, the activity refreshes its level selection if isCategoryListChanged reports a change,
 * the chosen-category label is updated and the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;

import java.io.PrintStream;
import java.util.ArrayList;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import app.words.WordDatabase;
import helpers.DebugLog;
import model.CategoryItem2;

public final class CategorySaveClickListener implements View.OnClickListener {
    public final boolean saveAll;

    public final GameLevelActivity activity;
    public final Dialog dialog;

    public CategorySaveClickListener(GameLevelActivity gameLevelActivity, boolean saveAll, Dialog dialog) {
        this.activity = gameLevelActivity;
        this.saveAll = saveAll;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GameLevelActivity gameLevelActivity = this.activity;
        // Any exception from the analytics call is rethrown unchecked, so a tracking failure
        // aborts the save before any state changes.
        try {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance(gameLevelActivity);
            tracker.getClass();
            AnalyticsTracker.logEvent("game_category_selection_dialog_save_button_clicked");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // initialized is cleared and extraList is rebuilt from scratch on every tap, so repeated
        // taps never accumulate names.
        gameLevelActivity.initialized = false;
        gameLevelActivity.extraList = new ArrayList();
        for (int i = 0; i < gameLevelActivity.pendingCategories.size(); i++) {
            if (((CategoryItem2) gameLevelActivity.pendingCategories.get(i)).selected) {
                gameLevelActivity.extraList.add(((CategoryItem2) gameLevelActivity.pendingCategories.get(i)).name);
            }
        }
        PrintStream printStream = System.out;
        StringBuilder builder = new StringBuilder();
        builder.append("Game Level : 3. count categories from btnSave:" + gameLevelActivity.extraList.size() + ", ");
        DebugLog.printSize(gameLevelActivity.pendingCategories, builder, printStream);
        String labelKey = "lblNotificationButtonAll";
        // The all-selected test runs before the minimum check, so a list of only two categories
        // with both selected is saved as the full set. An empty pending list also counts as all
        // selected, because 0 equals 0.
        if (gameLevelActivity.extraList.size() == gameLevelActivity.pendingCategories.size()) {
            if (this.saveAll) {
                int gameType = gameLevelActivity.selectedGame;
                // With saveAll on and game type 5, 6 or 8, the stored category activity is reset
                // instead of being written from pendingCategories. Every other all-selected case
                // writes the list through updateCategoryActivities.
                if (gameType == 5 || gameType == 6 || gameType == 8) {
                    WordDatabase database = WordDatabase.getInstance(gameLevelActivity);
                    database.getClass();
                    WordDatabase.resetGameCategoryActivity();
                    if (GameLevelActivity.isCategoryListChanged(gameLevelActivity, gameLevelActivity.extraList)) {
                        gameLevelActivity.refreshLevelSelection();
                    }
                } else {
                    WordDatabase database = WordDatabase.getInstance(gameLevelActivity);
                    ArrayList<CategoryItem2> categories = gameLevelActivity.pendingCategories;
                    database.getClass();
                    WordDatabase.updateCategoryActivities(categories);
                    if (GameLevelActivity.isCategoryListChanged(gameLevelActivity, gameLevelActivity.extraList)) {
                        gameLevelActivity.refreshLevelSelection();
                    }
                }
            } else {
                WordDatabase database = WordDatabase.getInstance(gameLevelActivity);
                ArrayList<CategoryItem2> categories = gameLevelActivity.pendingCategories;
                database.getClass();
                WordDatabase.updateCategoryActivities(categories);
                if (GameLevelActivity.isCategoryListChanged(gameLevelActivity, gameLevelActivity.extraList)) {
                    gameLevelActivity.refreshLevelSelection();
                }
            }
        } else if (gameLevelActivity.extraList.size() < 3) {
            AppDataManager.showLongToast(ActionBarHomeActivity.appContext, (String) gameLevelActivity.labels.get("msgOnSelectAtLeastThreeCategory"));
            return;
        } else {
            // A partial set of three or more is stored with updateGameCategories whatever saveAll
            // and the game type are, and the label switches to lblPersonalized.
            labelKey = "lblPersonalized";
            if (this.saveAll) {
                int gameType = gameLevelActivity.selectedGame;
                if (gameType == 5 || gameType == 6 || gameType == 8) {
                    WordDatabase database = WordDatabase.getInstance(gameLevelActivity);
                    ArrayList<CategoryItem2> categories = gameLevelActivity.pendingCategories;
                    database.getClass();
                    WordDatabase.updateGameCategories(categories);
                    if (GameLevelActivity.isCategoryListChanged(gameLevelActivity, gameLevelActivity.extraList)) {
                        gameLevelActivity.refreshLevelSelection();
                    }
                } else {
                    WordDatabase database = WordDatabase.getInstance(gameLevelActivity);
                    ArrayList<CategoryItem2> categories = gameLevelActivity.pendingCategories;
                    database.getClass();
                    WordDatabase.updateGameCategories(categories);
                    if (GameLevelActivity.isCategoryListChanged(gameLevelActivity, gameLevelActivity.extraList)) {
                        gameLevelActivity.refreshLevelSelection();
                    }
                }
            } else {
                WordDatabase database = WordDatabase.getInstance(gameLevelActivity);
                ArrayList<CategoryItem2> categories = gameLevelActivity.pendingCategories;
                database.getClass();
                WordDatabase.updateGameCategories(categories);
                if (GameLevelActivity.isCategoryListChanged(gameLevelActivity, gameLevelActivity.extraList)) {
                    gameLevelActivity.refreshLevelSelection();
                }
            }
        }
        // labelKey still holds lblNotificationButtonAll when every category was selected.
        gameLevelActivity.chosenCategoryText.setText((CharSequence) gameLevelActivity.labels.get(labelKey));
        this.dialog.dismiss();
    }
}
