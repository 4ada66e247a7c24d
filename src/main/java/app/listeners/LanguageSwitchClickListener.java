/*
 * Handles every click on the SwitchLingo screen, with the action code fixed at construction
 * choosing the branch. Actions 0 and 1 open a two-column grid dialog of base or target languages.
 * Action 2 reads the pending SELECT_BASE_LANG_* and select_target_lang_* values and the
 * IS_CHANGE_BASE_LANG and IS_CHANGE_TARGET_LANG flags, then copies them into the active
 * base_language_* and target_language_* keys and updates WordDatabase and LanguageStore. It then
 * restarts at SplashActivity. Action 3 drops the pending choices and restores the
 * previous_selected_* values, and action 4 or any other value forwards a click to the base or
 * target language button. The listener keeps no state of its own: all state lives in switchLingo's
 * preferences and its shared editor field.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LanguageAdapter;
import app.adapters.VideoListAdapter;
import analytics.AnalyticsTracker;
import app.core.MultiAdapter;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.punjabi.R;
import app.config.LanguageStore;
import model.CategoryItem2;
import app.quiz.LoadTask;
import rpc.core.ParcelReader;
import app.words.AppDataManager;
import app.words.WordDatabase;

import java.util.ArrayList;

public final class LanguageSwitchClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Activity whose preferences, editor, dialogs, buttons, labels and language lists every branch
     * reads or writes.
     */
    public final SwitchLingo switchLingo;

    public LanguageSwitchClickListener(SwitchLingo lingo, int action) {
        this.action = action;
        this.switchLingo = lingo;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        SwitchLingo switchLingo = this.switchLingo;
        switch (action) {
            case 0:
                    // getInstance is called before the static logEvent, and getClass() only
                    // discards the returned instance; WordDatabase and AppDataManager are used the
                    // same way below.
                    AnalyticsTracker.getInstance(switchLingo).getClass();
                    AnalyticsTracker.logEvent("change_base_language_button_clicked");
                    // Inflated with a null root and attachToRoot false, because the view goes to
                    // the AlertDialog builder rather than into a parent layout.
                    LayoutInflater inflater = (LayoutInflater) switchLingo.getSystemService("layout_inflater");
                    @SuppressLint("InflateParams")
                    View inflate = inflater.inflate(R.layout.choose_native_language, null, false);
                    RelativeLayout relativeLayout = inflate
                            .findViewById(R.id.rl_choose_base_language);
                    RecyclerView recyclerView = inflate.findViewById(R.id.Base_list1);
                    System.out.println("base language name : " + AppDataManager.baseLanguageName);
                    // The base language list is shown through VideoListAdapter in a grid two
                    // columns wide, and this listener is handed to the adapter inside a
                    // MultiAdapter.
                    VideoListAdapter adapter = new VideoListAdapter(switchLingo.baseLanguages, switchLingo, new MultiAdapter(this, 28));
                    recyclerView.setLayoutManager(new GridLayoutManager(switchLingo, 2));
                    recyclerView.setAdapter(adapter);
                    // show() both displays the dialog and returns it, and the result is stored on
                    // the activity as languageDialog. setCancelable(true) lets the back key
                    // dismiss it without choosing a language.
                    switchLingo.languageDialog = new AlertDialog.Builder(switchLingo).setView(inflate).show();
                    switchLingo.languageDialog.setCancelable(true);

                    // screenWidth is read with 0 as its default. A stored 720 takes the first
                    // branch and keeps the dialog as wide as its content, while 480 or an unset
                    // value (0) stretches it to the full window width.
                    if (switchLingo.preferences.getInt("screenWidth", 0) >= 600) {
                        switchLingo.languageDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                    } else {
                        switchLingo.languageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    // Clears switch_lingo_alert_at_homePage with commit(), which writes to disk at
                    // once, unlike the apply() calls elsewhere that write in the background.
                    switchLingo.editor.putBoolean("switch_lingo_alert_at_homePage", false);
                    switchLingo.editor.commit();
                    break;
            // Mirrors action 0 with targetLanguages and LanguageAdapter, but logs a different
            // event and leaves switch_lingo_alert_at_homePage untouched.
            case 1:
                    AnalyticsTracker.getInstance(switchLingo).getClass();
                    AnalyticsTracker.logEvent("change_target_language_button_clicked");
                    LayoutInflater inflater2 = (LayoutInflater) switchLingo.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams")
                    View inflate2 = inflater2.inflate(R.layout.choose_native_language, null, false);
                    RelativeLayout relativeLayout2 = inflate2
                            .findViewById(R.id.rl_choose_base_language);
                    RecyclerView recyclerView2 = inflate2.findViewById(R.id.Base_list1);
                    switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0);
                    switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false);
                    //adapter implementation
                    LanguageAdapter adapter2 = new LanguageAdapter(switchLingo.targetLanguages, switchLingo, new MultiTaskHandler(this, 3));
                    // Same two-column grid as the base dialog, and the same screenWidth rule sizes
                    // the window below.
                    recyclerView2.setLayoutManager(new GridLayoutManager(switchLingo, 2));
                    recyclerView2.setAdapter(adapter2);
                    switchLingo.languageDialog = new AlertDialog.Builder(switchLingo).setView(inflate2).show();
                    switchLingo.languageDialog.setCancelable(true);

                    if (switchLingo.preferences.getInt("screenWidth", 0) >= 600) {
                        switchLingo.languageDialog.getWindow()
                                .setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT);
                    } else {
                        switchLingo.languageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    break;
            case 2:
                    // Submit begins by stopping any animation on animatedView.
                    switchLingo.animatedView.clearAnimation();
                    // UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW is set only while a SplashActivity
                    // instance exists; otherwise it keeps its stored value.
                    if (SplashActivity.instance != null) {
                        switchLingo.editor.putBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", true).apply();
                    }
                    // Stays null until a branch builds the splash intent. Every path in the
                    // base-change branch either assigns it or returns, so the startActivity call
                    // after that branch never gets null.
                    Intent splashActivityText = null;
                    // Four outcomes follow: base and target both pending, only base pending, only
                    // target pending, or nothing pending. With nothing pending the screen simply
                    // finishes and no preference changes.
                    if (switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
                        if (switchLingo.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                            // Compares the stored target_language_id with the selected base id. If
                            // they match, for example both 5, lblSelectDiffLangMsg is shown and
                            // the method returns without finishing, so every pending flag stays
                            // set and the user can choose again.
                            if (switchLingo.preferences.getInt("target_language_id", 0) == switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0)) {
                                ActionBarHomeActivity actionBarHomeText = switchLingo.homeActivity;
                                String s3Text = switchLingo.labels.get("lblSelectDiffLangMsg");
                                actionBarHomeText.getClass();
                                ActionBarHomeActivity.showMessage(switchLingo, s3Text);
                                return;
                            }
                            new LoadTask(switchLingo).execute();
                            System.out.println("targetlang on submit : " + switchLingo.preferences.getString("select_target_lang_name", "") + switchLingo.preferences.getInt("select_target_lang_id", 0));
                            // A fresh editor is taken before the batch. It copies the pending base
                            // name, id and translation name into the active base keys, and clears
                            // both IS_CHANGE flags in the same synchronous commit.
                            switchLingo.editor = switchLingo.preferences.edit();
                            switchLingo.editor.putBoolean("to_check_first_base_language_translation", true);
                            switchLingo.editor.putBoolean("changeDefaultLanguageCalled", false);
                            switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false);
                            switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                            switchLingo.editor.putString("base_language_name", switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                            switchLingo.editor.putInt("base_language_id", switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0));
                            switchLingo.editor.putBoolean("calling for base language", true);
                            switchLingo.editor.putString("base_language_translation_name", switchLingo.preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));//slect base lang transltsion name
                            switchLingo.editor.commit();
                            AnalyticsTracker.getInstance(switchLingo).getClass();
                            AnalyticsTracker.logEvent("language_selection", "current_base_language_select", switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                            WordDatabase.getInstance(switchLingo).getClass();
                            // These WordDatabase calls run after the commit, so reading
                            // base_language_id gives the newly selected id rather than the old
                            // one.
                            WordDatabase.setDefaultLanguage(switchLingo, switchLingo.preferences.getInt("base_language_id", 0));
                            WordDatabase.getInstance(switchLingo).getClass();
                            WordDatabase.loadDefaultLanguage(switchLingo, "");
                            WordDatabase.getInstance(switchLingo.getApplicationContext()).getClass();
                            WordDatabase.getLanguageName(switchLingo.preferences.getInt("base_language_id", 0));
                            switchLingo.editor = switchLingo.preferences.edit();
                            // After being copied, the pending base selection is reset to 0 and
                            // null.
                            switchLingo.editor.putInt("SELECT_BASE_LANG_ID", 0);
                            switchLingo.editor.putString("SELECT_BASE_LANG_NAME", null);
                            switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                            switchLingo.editor.apply();
                            // The same editor is reused after apply(), so these target keys are
                            // written by the next commit(). select_target_lang_name defaults to
                            // the literal string "null" when unset, and select_target_lang_id
                            // defaults to 0.
                            switchLingo.editor.putString("target_language_name", switchLingo.preferences.getString("select_target_lang_name", "null"));
                            switchLingo.editor.putInt("target_language_id", switchLingo.preferences.getInt("select_target_lang_id", 0));
                            switchLingo.editor.putBoolean("calling_for_target_language", true);
                            switchLingo.editor.commit();
                            // LanguageStore is loaded, has the new base language's upper-case name
                            // removed, and is saved back, in that order, so the removal is kept.
                            LanguageStore mLanguageStoreLanguage = new LanguageStore(switchLingo, 3);
                            mLanguageStoreLanguage.load(switchLingo);
                            WordDatabase.getInstance(switchLingo).getClass();
                            mLanguageStoreLanguage.remove(WordDatabase.getLanguageNameUpper(switchLingo.preferences.getInt("base_language_id", 0)));
                            mLanguageStoreLanguage.save(switchLingo);
                            WordDatabase.getInstance(ActionBarHomeActivity.instance).getClass();
                            // The target is applied through ActionBarHomeActivity.instance and
                            // reads target_language_id after the commit above, so it gets the new
                            // target id.
                            WordDatabase.setTargetLanguage(ActionBarHomeActivity.instance, switchLingo.preferences.getInt("target_language_id", 0));
                            switchLingo.editor = switchLingo.preferences.edit();
                            // The pending target selection is reset only after it has been copied
                            // and applied.
                            switchLingo.editor.putInt("select_target_lang_id", 0);
                            switchLingo.editor.putString("select_target_lang_name", null);
                            switchLingo.editor.apply();
                            AnalyticsTracker.getInstance(ActionBarHomeActivity.instance).getClass();
                            AnalyticsTracker.logEvent("language_selection", "current_target_language_select", switchLingo.preferences.getString("target_language_name", null));
                            ActionBarHomeActivity.targetLanguageChanged = false;
                            // ActionBarHomeActivity.instance is dereferenced to start
                            // DownloadPackageService, so this branch needs the home activity to
                            // exist. The new target name is sent as productId, with
                            // isPackageOrAudio false.
                            Intent intent7 = new Intent(ActionBarHomeActivity.instance, DownloadPackageService.class);
                            intent7.putExtra("productId", switchLingo.preferences.getString("target_language_name", ""));
                            intent7.putExtra("isPackageOrAudio", false);
                            ActionBarHomeActivity.instance.startService(intent7);

                            // ParcelReader receives the pair in the order target then base, both
                            // read from the keys just committed.
                            ParcelReader.setLanguagePair(switchLingo.preferences.getString("target_language_name", ""), switchLingo.preferences.getString("base_language_name", ""));

                            // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TOP starts
                            // SplashActivity, and if it is already in the task, every activity
                            // above it is closed.
                            splashActivityText = new Intent().setClass(switchLingo, SplashActivity.class);
                            splashActivityText.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // The progress message appears only if the activity has created
                            // progressDialog. Its text is the msgDownloadingStarts label followed
                            // by two dots.
                            if (switchLingo.progressDialog != null) {
                                switchLingo.progressDialog.setMessage(switchLingo.labels.get("msgDownloadingStarts") + "..");
                                switchLingo.progressDialog.show();
                            }
                        } else if (switchLingo.preferences.getInt("target_language_id", 0) != switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0)) {
                            new LoadTask(switchLingo).execute();
                            switchLingo.editor = switchLingo.preferences.edit();
                            switchLingo.editor.putBoolean("to_check_first_base_language_translation", true);
                            switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                            switchLingo.editor.putBoolean("changeDefaultLanguageCalled", false);
                            switchLingo.editor.putString("base_language_name", switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                            switchLingo.editor.putInt("base_language_id", switchLingo.preferences.getInt("SELECT_BASE_LANG_ID", 0));
                            switchLingo.editor.putBoolean("calling for base language", true);
                            switchLingo.editor.putString("base_language_translation_name", switchLingo.preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
                            // The same base keys as in the both-pending branch, committed here
                            // without touching any target key.
                            switchLingo.editor.commit();
                            AnalyticsTracker.getInstance(switchLingo).getClass();
                            AnalyticsTracker.logEvent("language_selection", "current_base_language_select", switchLingo.preferences.getString("SELECT_BASE_LANG_NAME", null));
                            WordDatabase.getInstance(switchLingo).getClass();
                            WordDatabase.setDefaultLanguage(switchLingo, switchLingo.preferences.getInt("base_language_id", 0));
                            WordDatabase.getInstance(switchLingo).getClass();
                            WordDatabase.loadDefaultLanguage(switchLingo, "");
                            WordDatabase.getInstance(switchLingo.getApplicationContext()).getClass();
                            // The new base language's name is passed to
                            // AppDataManager.addAudioPackage, a step the both-pending branch does
                            // not take.
                            String languageNameWordDatabase = WordDatabase.getLanguageName(switchLingo.preferences.getInt("base_language_id", 0));
                            AppDataManager.getInstance(ActionBarHomeActivity.instance).getClass();
                            AppDataManager.addAudioPackage(languageNameWordDatabase);
                            switchLingo.editor.putBoolean("to_check_language_selected", true).apply();
                            switchLingo.editor = switchLingo.preferences.edit();
                            switchLingo.editor.putInt("SELECT_BASE_LANG_ID", 0);
                            switchLingo.editor.putString("SELECT_BASE_LANG_NAME", null);
                            switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                            switchLingo.editor.apply();
                            //add language
                            LanguageStore mLanguageStoreLanguage = new LanguageStore(switchLingo, 3);
                            // Unlike the both-pending branch, this branch adds the new base
                            // language's upper-case name to the LanguageStore instead of removing
                            // it, then saves the store.
                            mLanguageStoreLanguage.load(switchLingo);
                            WordDatabase.getInstance(switchLingo).getClass();
                            mLanguageStoreLanguage.addLanguage(WordDatabase.getLanguageNameUpper(switchLingo.preferences.getInt("base_language_id", 0)));

                            mLanguageStoreLanguage.save(switchLingo);

                            if (switchLingo.progressDialog != null) {
                                switchLingo.progressDialog.setMessage(switchLingo.labels.get("msgDownloadingStarts") + "..");
                                switchLingo.progressDialog.show();
                            }
                            // The target keys are unchanged in this branch, so the target name for
                            // the pair comes from AppDataManager.targetLanguageName instead of
                            // preferences.
                            ParcelReader.setLanguagePair(AppDataManager.targetLanguageName, switchLingo.preferences.getString("base_language_name", ""));
                            splashActivityText = new Intent().setClass(switchLingo, SplashActivity.class);
                            splashActivityText.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        } else {
                            // Equal target and selected base ids: the same message as above is
                            // shown, and the method returns with the pending state left in place.
                            ActionBarHomeActivity actionBarHomeText = switchLingo.homeActivity;
                            String s3Text = switchLingo.labels.get("lblSelectDiffLangMsg");
                            actionBarHomeText.getClass();
                            ActionBarHomeActivity.showMessage(switchLingo, s3Text);
                            return;
                        }
                        // Reached only with a built intent. The category renaming below runs after
                        // startActivity and before finish().
                        switchLingo.startActivity(splashActivityText);
                        //getCategory
                        ArrayList alist;
                        String baseLangNameValPut = null;
                            alist = new ArrayList<>();
                            Cursor cursor = null;
                            // base_language_name now holds the new base language, and it is placed
                            // into the SQL as a bracketed column name. A name such as French gives
                            // select cat_id, [French] from category where type = 'super category'.
                            String name = switchLingo.preferences.getString("base_language_name", baseLangNameValPut);
                            ArrayList<CategoryItem2> alists = new ArrayList<>();
                            String query = "select cat_id, [" + name + "] from category where type = 'super category'";
                            try {
                                // A failing query is printed and leaves alists empty, or only
                                // partly filled if it fails midway. The cursor is closed
                                // afterwards if it was opened.
                                cursor = WordDatabase.database.rawQuery(query, null);
                                cursor.moveToFirst();

                                while (!cursor.isAfterLast()) {
                                    int i2 = cursor.getInt(0);
                                    String s
                                            = cursor.getString(1);
                                    alists.add(new CategoryItem2(i2, s));
                                    cursor.moveToNext();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            AppDataManager.getInstance(switchLingo).getClass();
                            // For each super category, the name in the new language is written to
                            // user_category.name_cat in the row whose id_cat equals cat_id. A
                            // failing update is printed and the loop moves on to the next item.
                            for (int i3 = 0; i3 < alists.size(); i3++) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name_cat", alists.get(i3).name);
                                try {
                                    AppDataManager.database.update("`user_category`", contentValues, "id_cat = " + alists.get(i3).id, null);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }

                        // finish() closes the switch screen once the splash activity has been
                        // started.
                        switchLingo.finish();
                    } else {
                        // No base change is pending. A pending target change is committed and the
                        // splash screen restarted; otherwise the method falls through to finish()
                        // with nothing changed.
                        if (switchLingo.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                            System.out.println("targetlang on submit : " + switchLingo.preferences.getString("select_target_lang_name", "") + switchLingo.preferences.getInt("select_target_lang_id", 0));
                            // Each apply() writes the edits gathered so far, and the target keys
                            // below are written by the commit() that follows them.
                            switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                            switchLingo.editor.putBoolean("to_check_language_selected", true).apply();
                            switchLingo.editor.putString("target_language_name", switchLingo.preferences.getString("select_target_lang_name", "null"));
                            switchLingo.editor.putInt("target_language_id", switchLingo.preferences.getInt("select_target_lang_id", 0));
                            switchLingo.editor.putBoolean("calling_for_target_language", true);
                            switchLingo.editor.commit();
                            // Event logging and setTargetLanguage both go through
                            // ActionBarHomeActivity.instance and read target_language_id after the
                            // commit above.
                            AnalyticsTracker.getInstance(ActionBarHomeActivity.instance).getClass();
                            AnalyticsTracker.logEvent("language_selection", "current_target_language_select", switchLingo.preferences.getString("target_language_name", null));
                            WordDatabase.getInstance(ActionBarHomeActivity.instance).getClass();
                            WordDatabase.setTargetLanguage(ActionBarHomeActivity.instance, switchLingo.preferences.getInt("target_language_id", 0));
                            switchLingo.editor = switchLingo.preferences.edit();
                            switchLingo.editor.putInt("select_target_lang_id", 0);
                            switchLingo.editor.putString("select_target_lang_name", null);
                            switchLingo.editor.apply();
                            // targetLanguageChanged is reset once the new target is applied, as in
                            // the both-pending branch.
                            ActionBarHomeActivity.targetLanguageChanged = false;
                            Intent splashIntent = new Intent().setClass(switchLingo, SplashActivity.class);
                            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            switchLingo.startActivity(splashIntent);
                        }
                        switchLingo.finish();
                    }
                    break;
            case 3:
                    // Cancel: a fresh editor gathers the rollback. If a base change was pending,
                    // base_language_name and base_language_id are restored from
                    // previous_selected_base_language and its id, each defaulting to an empty
                    // string or 0.
                    switchLingo.editor = switchLingo.preferences.edit();
                    switchLingo.editor.putBoolean("calling_for_target_language", true);
                    if (switchLingo.preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
                        switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                        switchLingo.editor.putString("base_language_name", switchLingo.preferences.getString("previous_selected_base_language", ""));
                        switchLingo.editor.putInt("base_language_id", switchLingo.preferences.getInt("previous_selected_base_language_id", 0));
                    }
                    // Both pending selections are cleared, and the target keys are restored from
                    // previous_selected_target_language and its id before one apply().
                    switchLingo.editor.putBoolean("IS_CHANGE_TARGET_LANG", false);
                    switchLingo.editor.putInt("SELECT_BASE_LANG_ID", 0);
                    switchLingo.editor.putString("SELECT_BASE_LANG_NAME", null);
                    switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                    switchLingo.editor.putString("target_language_name", switchLingo.preferences.getString("previous_selected_target_language", ""));
                    switchLingo.editor.putInt("target_language_id", switchLingo.preferences.getInt("previous_selected_target_language_id", 0));
                    switchLingo.editor.apply();
                    // When targetLanguageChanged is set, it is cleared, the restored target values
                    // are written again, and WordDatabase is pointed back at the restored target
                    // id.
                    if (ActionBarHomeActivity.targetLanguageChanged) {
                        ActionBarHomeActivity.targetLanguageChanged = false;
                        switchLingo.editor.putString("target_language_name", switchLingo.preferences.getString("previous_selected_target_language", ""));
                        switchLingo.editor.putInt("target_language_id", switchLingo.preferences.getInt("previous_selected_target_language_id", 0));
                        switchLingo.editor.putBoolean("calling_for_target_language", true);
                        switchLingo.editor.apply();
                        WordDatabase.getInstance(ActionBarHomeActivity.instance).getClass();
                        WordDatabase.setTargetLanguage(ActionBarHomeActivity.instance, switchLingo.preferences.getInt("target_language_id", 0));
                    }
                    // Logs the target name and id that remain after the rollback.
                    System.out.println("previous target : " + switchLingo.preferences.getString("target_language_name", "") + switchLingo.preferences.getInt("target_language_id", 0));
                    switchLingo.finish();
                    break;
            case 4:
                // performClick runs the button's own click listener, so action 4 acts like a tap
                // on the base language button.
                switchLingo.baseLanguageButton.performClick();
                break;
            default:
                // Action 5 and any other code act like a tap on the target language button.
                switchLingo.targetLanguageButton.performClick();
                break;
        }
    }
}
