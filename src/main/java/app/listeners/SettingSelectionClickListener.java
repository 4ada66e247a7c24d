/*
 * Handles two buttons of the settings selection screen, picked by the action code: code 0 saves
 * the current choice and any other code applies the select-all checkbox. Both work on one of two
 * lists held by the activity: the word-of-the-day categories when wodListLoaded is true, and the
 * category items otherwise. Saving writes each item's is_active flag to a database table, or, for
 * word-of-the-day, goes through AppDataManager, and notes in shared preferences that a choice was
 * saved. Select-all sets every item's selected flag, sets the adapter's selectedCount to match and
 * redraws the list; for word-of-the-day it also updates the notification preferences.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.BaseAdapter;

import com.seltavik.ld.lang.activity.SettingSelectionActivity;

import analytics.AnalyticsTracker;
import notification.WordOfTheDayNotifier;
import app.words.AppDataManager;
import app.words.WordDatabase;
import helpers.DebugLog;
import model.CategoryItem2;
import model.WodCategoryItem;
import app.adapters.CategoryAdapter;

import java.io.PrintStream;
import java.util.ArrayList;

public final class SettingSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingSelectionActivity activity;

    public SettingSelectionClickListener(SettingSelectionActivity settingSelectionActivity, int action) {
        this.action = action;
        this.activity = settingSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingSelectionActivity settingSelectionActivity = this.activity;
        switch (action) {
            case 0:
                // A linear scan of whichever list is shown, stopping at the first selected item;
                // an empty list leaves found false.
                boolean found = false;
                if (!settingSelectionActivity.wodListLoaded) {
                    int index = 0;
                    while (true) {
                        if (index >= settingSelectionActivity.categoryItems.size()) {
                            break;
                        } else if (((CategoryItem2) settingSelectionActivity.categoryItems.get(index)).selected) {
                            found = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                } else {
                    int index = 0;
                    while (true) {
                        if (index >= settingSelectionActivity.wodCategoryItems.size()) {
                            break;
                        } else if (((WodCategoryItem) settingSelectionActivity.wodCategoryItems.get(index)).selected) {
                            found = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // The save goes ahead only if something is selected now.
                if (found) {
                    // The confirmation alert is shown first, then the choice is written; the
                    // preferences file name is fixed here, not read from the activity.
                    AppDataManager.showAlertDialog(settingSelectionActivity, (String) settingSelectionActivity.labels.get("msgSettingRestored"));
                    SharedPreferences.Editor editor = settingSelectionActivity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                    // The "settingSelection" extra picks the target: 0, also the default when
                    // missing, writes rows of key_type; 1 writes rows of category; 2 saves
                    // word-of-the-day categories. Any other value writes nothing but still commits
                    // the editor.
                    int intExtra = settingSelectionActivity.getIntent().getIntExtra("settingSelection", 0);
                    if (intExtra != 0) {
                        if (intExtra != 1) {
                            if (intExtra == 2) {
                                AppDataManager.getInstance(settingSelectionActivity).getClass();
                                AppDataManager.updateWodActive(settingSelectionActivity.wodCategoryItems);
                                // Sets back to false the change flag that the select-all branch
                                // sets to true.
                                editor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", false).apply();
                                try {
                                    AnalyticsTracker tracker = AnalyticsTracker.getInstance(settingSelectionActivity);
                                    tracker.getClass();
                                    AnalyticsTracker.logEvent("wod_category_selection_save_clicked");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            WordDatabase.getInstance(settingSelectionActivity).getClass();
                            // One UPDATE per item; for example a selected item with id 7 sets
                            // is_active to 1 where cat_id = 7 and type is 'super category'. A
                            // failed update is printed and the loop moves on to the next item.
                            for (int i = 0; i < settingSelectionActivity.categoryItems.size(); i++) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("is_active", ((CategoryItem2) settingSelectionActivity.categoryItems.get(i)).selected ? 1 : 0);
                                try {
                                    WordDatabase.database.update("category", contentValues, "cat_id = " + ((CategoryItem2) settingSelectionActivity.categoryItems.get(i)).id + " and type = 'super category'", (String[]) null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Records that a category choice was saved; it is written by
                            // editor.commit() below.
                            editor.putInt("categorySelection", 1);
                            try {
                                AnalyticsTracker tracker = AnalyticsTracker.getInstance(settingSelectionActivity);
                                tracker.getClass();
                                AnalyticsTracker.logEvent("category_selection_save_clicked");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        WordDatabase.getInstance(settingSelectionActivity).getClass();
                        // Same per-item update on key_type, matched by key_type_id only; for
                        // example an unselected item with id 3 sets is_active to 0 on that row.
                        for (int i = 0; i < settingSelectionActivity.categoryItems.size(); i++) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("is_active", ((CategoryItem2) settingSelectionActivity.categoryItems.get(i)).selected ? 1 : 0);
                            try {
                                WordDatabase.database.update("key_type", contentValues, "key_type_id = " + ((CategoryItem2) settingSelectionActivity.categoryItems.get(i)).id, (String[]) null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        editor.putInt("languageSelection", 1);
                    }
                    // commit() writes the pending putInt synchronously; the word-of-the-day branch
                    // has already written its own flag with apply().
                    editor.commit();
                    return;
                }
                AppDataManager.showAlertDialog(settingSelectionActivity, (String) settingSelectionActivity.labels.get("msgOnNoSettingSelection"));
                return;
            default:
                // Select-all: the checkbox's checked state after the click decides whether every
                // item is selected or cleared.
                BaseAdapter baseAdapter = null;
                if (!settingSelectionActivity.wodListLoaded) {
                    if (settingSelectionActivity.checkBoxSelectAll.isChecked()) {
                        for (int i = 0; i < settingSelectionActivity.categoryItems.size(); i++) {
                            ((CategoryItem2) settingSelectionActivity.categoryItems.get(i)).selected = Boolean.TRUE;
                        }
                        PrintStream printStream = System.out;
                        StringBuilder builder = new StringBuilder("list size checked:- ");
                        DebugLog.printSize(settingSelectionActivity.categoryItems, builder, printStream);
                        // selectedCount matches the number of items now selected; for example, 12
                        // categories give 12.
                        settingSelectionActivity.categoryAdapter.selectedCount = settingSelectionActivity.categoryItems.size();
                        baseAdapter = settingSelectionActivity.categoryAdapter;
                    } else {
                        for (int i = 0; i < settingSelectionActivity.categoryItems.size(); i++) {
                            ((CategoryItem2) settingSelectionActivity.categoryItems.get(i)).selected = Boolean.FALSE;
                        }
                        PrintStream printStream = System.out;
                        StringBuilder builder = new StringBuilder("list size not checked:- ");
                        DebugLog.printSize(settingSelectionActivity.categoryItems, builder, printStream);
                        CategoryAdapter categoryAdapter = settingSelectionActivity.categoryAdapter;
                        categoryAdapter.selectedCount = 0;
                        baseAdapter = categoryAdapter;
                    }
                    // Redraws the list so each row shows its new selected flag.
                    baseAdapter.notifyDataSetChanged();
                    return;
                } else if (settingSelectionActivity.checkBoxSelectAll.isChecked()) {
                    for (int i = 0; i < settingSelectionActivity.wodCategoryItems.size(); i++) {
                        ((WodCategoryItem) settingSelectionActivity.wodCategoryItems.get(i)).selected = Boolean.TRUE;
                    }
                    // For word-of-the-day, select-all also stores the count, clears any single
                    // chosen category (empty name, id 0), labels the group with the "all" label,
                    // turns the notification flag on and sets the change flag.
                    settingSelectionActivity.prefsEditor.putInt("COUNT_OF_SELECTED_LIST", settingSelectionActivity.wodCategoryItems.size()).apply();
                    settingSelectionActivity.wodCategoryAdapter.selectedCount = settingSelectionActivity.wodCategoryItems.size();
                    settingSelectionActivity.wodCategoryAdapter.notifyDataSetChanged();
                    settingSelectionActivity.prefsEditor.putBoolean("sp_show_wod_notification", true);
                    settingSelectionActivity.prefsEditor.putString("sp_word_of_the_day_local_group_cat_name", (String) settingSelectionActivity.labels.get("lblNotificationButtonAll"));
                    settingSelectionActivity.prefsEditor.putString("wordOfTheDayCategoryName", "");
                    settingSelectionActivity.prefsEditor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", true);
                    settingSelectionActivity.prefsEditor.putInt("wordOfTheDayCategoryId", 0);
                    settingSelectionActivity.prefsEditor.putBoolean("categoryclicked", true);
                    // commit() saves the pending puts at once; the notification is then
                    // rescheduled only when enableNotification, which defaults to true, is on.
                    settingSelectionActivity.prefsEditor.commit();
                    if (settingSelectionActivity.prefs.getBoolean("enableNotification", true)) {
                        new WordOfTheDayNotifier(settingSelectionActivity).schedule();
                        return;
                    }
                    return;
                } else {
                    // Clearing every word-of-the-day item saves a count of 0 and sets the change
                    // flag, but leaves the notification preferences as they are.
                    for (int i = 0; i < settingSelectionActivity.wodCategoryItems.size(); i++) {
                        ((WodCategoryItem) settingSelectionActivity.wodCategoryItems.get(i)).selected = Boolean.FALSE;
                    }
                    settingSelectionActivity.prefsEditor.putInt("COUNT_OF_SELECTED_LIST", 0).apply();
                    settingSelectionActivity.wodCategoryAdapter.selectedCount = 0;
                    settingSelectionActivity.prefsEditor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", true).apply();
                    baseAdapter = settingSelectionActivity.wodCategoryAdapter;
                    baseAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
