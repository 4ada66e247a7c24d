/*
 * Runs the splash screen's startup work off the UI thread and then routes the user onward, in one
 * of two modes. Mode 1 (any non-zero mode) copies data and assets, builds or migrates the
 * databases depending on whether the install is fresh, upgraded or unchanged, and decides whether
 * audio packages need downloading. Its completion step then reconciles languages, categories and
 * purchase flags after an upgrade, re-reads the target language and loads dialog labels. Mode 0
 * loads translated app messages for the base language, and mode 1 starts it when
 * changeDefaultLanguageCalled is set. All steps share state through fields of SplashActivity, its
 * SharedPreferences and editor, and the static database handles of WordDatabase and
 * AppDataManager.
 */
package app.listeners;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.config.LanguageStore;
import app.words.AppDataManager;
import app.words.WordDatabase;
import app.words.ZipExtractTask;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import helpers.DebugLog;
import java.util.Objects;
import common.LocaleCompat;
import model.CategoryItem2;
import model.WodCategoryItem;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The Void result is always null, so every outcome is passed through fields of the activity and
 * preference keys rather than through the result.
 */
public final class SplashUpdateTask extends AsyncTask<Void, String, Void> {
    /**
     * Splash activity whose flags, version codes, preferences and editor both the background and
     * completion steps read and write; it is held for the whole life of the task.
     */
    public final SplashActivity activity;

    /**
     * Selects the path in every switch below: 0 is the message-translation path, and every other
     * value falls to default, so a mode of 2 behaves exactly like 1.
     */
    public int mode = 1;

    /**
     * The one-argument form always picks the full setup path, mode 1.
     */
    public SplashUpdateTask(SplashActivity activity) {
        this(activity, 1);
    }

    /**
     * finishSetup uses this form to start a mode 0 task when the changeDefaultLanguageCalled
     * preference is set.
     */
    public SplashUpdateTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCancelled() {
        // Only mode 0 does anything beyond the base class on cancellation; the full setup path
        // just lets the task stop.
        switch (mode) {
            case 0:
                super.onCancelled();
                // Navigates home only when no upgrade took place (previous code not below current)
                // and the English-selection flag is unset, e.g. previous 7, current 7, flag false
                // gives home; previous 6, current 7 stays put.
                if (this.activity.previousVersionCode >= this.activity.currentVersionCode && !this.activity.prefs.getBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false)) {
                    this.activity.callHomeActivity();
                    return;
                }
                return;
            default:
                super.onCancelled();
                return;
        }
    }

    @Override
    public final Void doInBackground(Void... params) {
        runSetup();
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        finishSetup(result);
    }

    /**
     * Completion step on the UI thread: mode 0 only routes after a successful translation, while
     * mode 1 does the post-upgrade reconciliation, fixes the target language from ctrl_language,
     * loads dialog labels, routes and may start a zip extraction.
     */
    public final void finishSetup(Void result) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                // translateServiceDone is set only by mode 0 of runSetup once messages were
                // replaced; if it is false this branch returns without navigating.
                if (this.activity.translateServiceDone) {
                    if (this.activity.prefs.getBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false)) {
                        System.out.println("update call two from PackageExtractionTask showdialogchangeEnglish.");
                        this.activity.selectEnglishLanguage();
                        return;
                    }
                    System.out.println("update call two from PackageExtractionTask callHomeActivity.");
                    this.activity.callHomeActivity();
                    return;
                }
                return;
            default:
                // Set on every mode 1 completion, before any version checks.
                this.activity.isFirstResume = true;
                // Upgrade work only; on the same version the code skips ahead to the
                // first-translation flag.
                if (this.activity.previousVersionCode < this.activity.currentVersionCode) {
                    // isLoaded is set by runSetup only when the database already existed and the
                    // version went up, so a fresh install skips this reconciliation but still runs
                    // migrateOldKeyTags below.
                    if (this.activity.isLoaded) {
                        // These ids were saved by runSetup before it re-extracted the database;
                        // defaults of 1 and 2 apply when nothing was stored.
                        int baseLanguageId = this.activity.prefs.getInt("sp_base_language_id_on_update", 1);
                        int targetLanguageId = this.activity.prefs.getInt("sp_target_language_id_on_update", 2);
                        boolean isDefaultLanguage = false;
                        // getWordCountById returns a boolean; when the saved base language has no
                        // words in the new data, the base falls back to id 1 and that choice is
                        // persisted.
                        if (!WordDatabase.getInstance(this.activity).getWordCountById(baseLanguageId)) {
                            System.out.println("Splash pdate Default language (id:" + this.activity.prefs.getInt("sp_base_language_id_on_update", 1) + ") not exists after update & setting default to english");
                            this.activity.prefsEditor = this.activity.prefs.edit();
                            this.activity.prefsEditor.putInt("sp_base_language_id_on_update", 1).apply();
                            baseLanguageId = 1;
                        }
                        System.out.println("Splash update default id of base language :- " + baseLanguageId);
                        // When the saved target has no words, the fallback is 3 if the base is 2
                        // and 2 otherwise, so target and base never share id 2; e.g. base 2 and
                        // missing target 7 gives target 3, base 5 gives target 2.
                        if (!WordDatabase.getInstance(this.activity).getWordCountById(targetLanguageId)) {
                            this.activity.prefsEditor = this.activity.prefs.edit();
                            if (baseLanguageId == 2) {
                                targetLanguageId = 3;
                                this.activity.prefsEditor.putInt("sp_target_language_id_on_update", 3).apply();
                            } else {
                                this.activity.prefsEditor.putInt("sp_target_language_id_on_update", 2).apply();
                                targetLanguageId = 2;
                            }
                        }
                        // When the base id is absent from the master table it is replaced with 1,
                        // or with 2 if the target is already 1, and isDefaultLanguage records that
                        // a replacement was chosen.
                        if (!WordDatabase.getInstance(this.activity).checkCategoryIdInMasterTable(baseLanguageId)) {
                            if (targetLanguageId == 1) {
                                baseLanguageId = 2;
                            } else {
                                baseLanguageId = 1;
                            }
                            isDefaultLanguage = true;
                        }
                        // Called on every upgrade run, with either the kept or the replaced base
                        // id.
                        WordDatabase.getInstance(this.activity).setDefaultLanguage(this.activity, baseLanguageId);
                        // Only a replaced base triggers the reload, audio alert, audio package
                        // entry and the uppercase name appended to LanguageStore type 1.
                        if (isDefaultLanguage) {
                            WordDatabase.getInstance(this.activity.appContext).loadDefaultLanguage(this.activity, null);
                            String defaultLanguageName2 = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(baseLanguageId);
                            AppDataManager.getInstance(this.activity.appContext).recordAudioAlert(this.activity.appContext, defaultLanguageName2);
                            AppDataManager.getInstance(this.activity.appContext).addAudioPackage(defaultLanguageName2);
                            LanguageStore arraysStore2 = new LanguageStore(this.activity, 1);
                            arraysStore2.load(this.activity);
                            arraysStore2.addEntry(WordDatabase.getInstance(this.activity).getLanguageNameUpper(baseLanguageId));
                            arraysStore2.save(this.activity);
                        }
                        // Reward-video scheduling runs only when a watch-target id is stored and
                        // the current target language name is not English; the stored alert date
                        // is parsed as epoch milliseconds.
                        if (this.activity.prefs.getInt("vedio_watch_target_language_id", 0) != 0 && !this.activity.prefs.getString("target_language_name", "").equalsIgnoreCase("english")) {
                            String alertDate2 = AppDataManager.getInstance(this.activity.appContext).getAlertDate(WordDatabase.getInstance(this.activity.appContext).getLanguageName(this.activity.prefs.getInt("vedio_watch_target_language_id", 0)));
                            long dateLastLaunch2 = Long.parseLong(alertDate2);
                            System.out.println("dateLastLaunch= " + dateLastLaunch2);
                            // 172800000 ms is 48 hours: once that has passed since the alert date
                            // the job runs 2 to 4 minutes from now, otherwise after the remaining
                            // time.
                            if (System.currentTimeMillis() >= dateLastLaunch2 + 172800000L) {
                                System.out.println("job service 2 min");
                                JobScheduler jobScheduler2 = (JobScheduler) this.activity.appContext.getSystemService("jobscheduler");
                                // Both branches use job id 1005, and JobScheduler replaces a
                                // pending job with the same id, so at most one reward job is
                                // pending.
                                JobInfo.Builder builder = new JobInfo.Builder(1005, new ComponentName(this.activity.appContext, WatchVideoRewardJobService.class));
                                builder.setMinimumLatency(120000);
                                builder.setOverrideDeadline(240000);
                                JobInfo myJobInfo2 = builder.build();
                                System.out.println(" job service  schedule " + myJobInfo2.getId());
                                jobScheduler2.schedule(myJobInfo2);
                            } else {
                                String watchLanguageName = WordDatabase.getInstance(this.activity.appContext).getLanguageNameUpper(this.activity.prefs.getInt("vedio_watch_target_language_id", 0));
                                // A watch language whose name is English is remapped to the
                                // American English id, and the stored id is overwritten with it.
                                if (watchLanguageName != null && watchLanguageName.equalsIgnoreCase("english")) {
                                    this.activity.prefsEditor.putInt("vedio_watch_target_language_id", WordDatabase.getInstance(this.activity.appContext).getAmericanEnglishId()).apply();
                                    System.out.println("chnage english to american english2" + WordDatabase.getInstance(this.activity.appContext).getLanguageNameUpper(this.activity.prefs.getInt("vedio_watch_target_language_id", 0)));
                                }
                                if (!this.activity.prefs.getString("target_language_name", "").equalsIgnoreCase("english")) {
                                    // Appends the watch language's uppercase name to LanguageStore
                                    // type 0 and saves it.
                                    LanguageStore arraysStore = new LanguageStore(this.activity, 0);
                                    arraysStore.load(this.activity);
                                    System.out.println("call add in arraystore splash 1855");
                                    int targetLanguageId2 = this.activity.prefs.getInt("vedio_watch_target_language_id", 0);
                                    arraysStore.addLanguage(WordDatabase.getInstance(this.activity).getLanguageNameUpper(targetLanguageId2));
                                    arraysStore.save(this.activity);
                                }
                                long d1 = System.currentTimeMillis();
                                long d2 = dateLastLaunch2;
                                long diff = d1 - d2;
                                // Remaining delay; e.g. an alert date 10 hours ago gives diff
                                // 36000000 and time2 136800000 ms (38 hours), with a deadline 2
                                // minutes later.
                                long time2 = 172800000L - diff;
                                System.out.println("job serviced1 - " + d1 + "d2 - " + d2 + " = " + diff + "left time" + time2);
                                JobScheduler jobScheduler = (JobScheduler) this.activity.appContext.getSystemService("jobscheduler");
                                JobInfo.Builder builder2 = new JobInfo.Builder(1005, new ComponentName(this.activity.appContext, WatchVideoRewardJobService.class));
                                builder2.setMinimumLatency(time2);
                                builder2.setOverrideDeadline(time2 + 120000);
                                JobInfo myJobInfo = builder2.build();
                                System.out.println(" job service  schedule " + myJobInfo.getId());
                                jobScheduler.schedule(myJobInfo);
                            }
                            // Set after either scheduling branch, so the flag means a job was
                            // scheduled on this upgrade.
                            this.activity.prefsEditor.putBoolean("job_schedule_change_target_lang", true).apply();
                        }
                        // languageNames is filled by runSetup only when the data uses super
                        // categories; each entry with status 0 is marked inactive in the category
                        // table.
                        if (this.activity.languageNames != null && this.activity.languageNames.size() > 0) {
                            WordDatabase.getInstance(this.activity.appContext);
                            for (int k = 0; k < this.activity.languageNames.size(); k++) {
                                ContentValues values = new ContentValues();
                                if (this.activity.languageNames.get(k).status == 0) {
                                    values.put("is_active", 0);
                                    try {
                                        // A failed update on one row is logged and the loop
                                        // carries on with the rest.
                                        WordDatabase.database.update("category", values, "cat_id = " + this.activity.languageNames.get(k).id, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // An empty user_category table means there is nothing to reconcile, so it
                        // is seeded from the base language's super categories; otherwise the
                        // user's choices are merged with the new list.
                        Cursor c22 = AppDataManager.database.rawQuery("select count(*) from `user_category`", null);
                        c22.moveToFirst();
                        int count2 = c22.getInt(0);
                        c22.close();
                        if (count2 == 0 ? true : false) {
                            List<CategoryItem2> categoryItems = WordDatabase.getInstance(this.activity.appContext).getSuperCategories2(this.activity.prefs.getString("base_language_name", ""));
                            DebugLog.printSize(categoryItems, new StringBuilder("list of categories size : "), System.out);
                            AppDataManager.getInstance(this.activity.appContext).insertCategories(categoryItems);
                        } else {
                            List<WodCategoryItem> wodCategoryItems = AppDataManager.getInstance(this.activity.appContext).getUserCategories();
                            List<CategoryItem2> categoryItems2 = WordDatabase.getInstance(this.activity.appContext).getSuperCategories2(this.activity.prefs.getString("base_language_name", ""));
                            System.out.println("update list of Wod categories splash : " + wodCategoryItems.size() + " " + categoryItems2.size());
                            int indicator2 = 0;
                            // Compares every user category with every current category by English
                            // name, ignoring case; each match the user had switched off (wodActive
                            // 0) has its status reset, and indicator2 records that at least one
                            // reset happened.
                            for (int i2 = 0; i2 < wodCategoryItems.size(); i2++) {
                                for (int j = 0; j < categoryItems2.size(); j++) {
                                    if (wodCategoryItems.get(i2).englishName.equalsIgnoreCase(categoryItems2.get(j).englishName) && wodCategoryItems.get(i2).wodActive == 0) {
                                        WordDatabase.getInstance(this.activity).resetCategoryStatus(wodCategoryItems.get(i2).englishName);
                                        indicator2 = 1;
                                    }
                                }
                            }
                            // The set arithmetic below runs only when at least one reset happened.
                            if (indicator2 != 0) {
                                List<String> commonCategories = new ArrayList<>();
                                List<String> wodCategories = new ArrayList<>();
                                List<String> allCategories = new ArrayList<>();
                                List<String> olderWod = new ArrayList<>();
                                for (int i2 = 0; i2 < wodCategoryItems.size(); i2++) {
                                    wodCategories.add(wodCategoryItems.get(i2).englishName);
                                    olderWod.add(wodCategoryItems.get(i2).englishName);
                                }
                                for (int i2 = 0; i2 < categoryItems2.size(); i2++) {
                                    allCategories.add(categoryItems2.get(i2).englishName);
                                    commonCategories.add(categoryItems2.get(i2).englishName);
                                }
                                // retainAll and the removeAll calls below compare with equals, so
                                // these matches are case-sensitive; e.g. user [A, B, C] and
                                // current [B, C, D] give common [B, C], older [A] and new [D].
                                commonCategories.retainAll(wodCategories);
                                boolean indicator = false;
                                // indicator becomes true when any shared category is still active
                                // (wodActive 1) in the user's list.
                                for (int i21 = 0; i21 < commonCategories.size(); i21++) {
                                    for (int j = 0; j < wodCategoryItems.size(); j++) {
                                        if (commonCategories.get(i21).equalsIgnoreCase(wodCategoryItems.get(j).englishName) && wodCategoryItems.get(j).wodActive == 1) {
                                            indicator = true;
                                        }
                                    }
                                }
                                boolean indicator22 = indicator;
                                // olderWod is left holding user categories that no longer exist in
                                // the new data.
                                olderWod.removeAll(commonCategories);
                                DebugLog.printSize(olderWod, new StringBuilder("wod list "), System.out);
                                for (int i3 = 0; i3 < olderWod.size(); i3++) {
                                    String a1 = this.activity.prefs.getString("wordOfTheDayCategoryName", "");
                                    System.out.println("wod list " + olderWod.get(i3) + " " + a1);
                                    // A saved word-of-the-day category that has disappeared is
                                    // cleared to an empty name.
                                    if (a1 != null && !a1.equalsIgnoreCase("") && a1.equalsIgnoreCase(olderWod.get(i3))) {
                                        this.activity.prefsEditor.putString("wordOfTheDayCategoryName", "");
                                        this.activity.prefsEditor.apply();
                                    }
                                }
                                allCategories.removeAll(commonCategories);
                                // Newly added categories have their status reset only when some
                                // shared category was active for the user.
                                if (indicator22 && allCategories.size() > 0) {
                                    for (int i4 = 0; i4 < allCategories.size(); i4++) {
                                        for (int j = 0; j < categoryItems2.size(); j++) {
                                            if (allCategories.get(i4).equalsIgnoreCase(categoryItems2.get(j).englishName)) {
                                                WordDatabase.getInstance(this.activity).resetCategoryStatus(allCategories.get(i4));
                                            }
                                        }
                                    }
                                }
                            }
                            // The user table is then always emptied and rebuilt from a freshly
                            // read list, so it reflects the resets above; wod_active is stored as
                            // 0 for status 0 and 1 otherwise.
                            AppDataManager.getInstance(this.activity).database.delete("user_category", null, null);
                            List<CategoryItem2> categoryItems22 = WordDatabase.getInstance(this.activity.appContext).getSuperCategories2(this.activity.prefs.getString("base_language_name", ""));
                            for (int i5 = 0; i5 < categoryItems22.size(); i5++) {
                                if (categoryItems22.get(i5).status == 0) {
                                    System.out.println("update list of Wod categories splash: " + categoryItems22.get(i5).englishName + "0");
                                    AppDataManager.getInstance(this.activity.appContext).insertUserCategory(categoryItems22.get(i5).id, categoryItems22.get(i5).status, 0, categoryItems22.get(i5).englishName, categoryItems22.get(i5).name);
                                } else {
                                    System.out.println("update list of Wod categories  splash: " + categoryItems22.get(i5).englishName + "1");
                                    AppDataManager.getInstance(this.activity.appContext).insertUserCategory(categoryItems22.get(i5).id, categoryItems22.get(i5).status, 1, categoryItems22.get(i5).englishName, categoryItems22.get(i5).name);
                                }
                            }
                        }
                        // Full-package or premium purchases imply premium and both ad-free flags;
                        // otherwise a remove-ads purchase alone sets only ads_free_purchased.
                        if (this.activity.prefs.getBoolean("to_check_if_full_package_inapp", false) || this.activity.prefs.getBoolean("isPremium", false)) {
                            this.activity.prefsEditor.putBoolean("isPremium", true);
                            this.activity.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                            this.activity.prefsEditor.putBoolean("ads_words_free_purchased", true);
                            this.activity.prefsEditor.apply();
                        } else if (this.activity.prefs.getBoolean("to_check_remove_ads_inapp", false)) {
                            this.activity.prefsEditor.putBoolean("ads_free_purchased", true);
                            this.activity.prefsEditor.apply();
                        }
                        boolean isDefaultLanguage2 = false;
                        // Same check as for the base language, made against the possibly replaced
                        // base id: the fallback target is 2 when the base is 1, and 1 otherwise.
                        if (!WordDatabase.getInstance(this.activity).checkCategoryIdInMasterTable(targetLanguageId)) {
                            if (baseLanguageId == 1) {
                                targetLanguageId = 2;
                            } else {
                                targetLanguageId = 1;
                            }
                            isDefaultLanguage2 = true;
                        }
                        // Called on every upgrade run, with either the kept or the replaced target
                        // id.
                        WordDatabase.getInstance(this.activity).setTargetLanguage(this.activity, targetLanguageId);
                        if (isDefaultLanguage2) {
                            WordDatabase.getInstance(this.activity.appContext).saveTargetLanguage(this.activity, null);
                            String defaultLanguageName22 = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(targetLanguageId);
                            AppDataManager.getInstance(this.activity.appContext).recordAudioAlert(this.activity.appContext, defaultLanguageName22);
                            LanguageStore arraysStore22 = new LanguageStore(this.activity, 0);
                            arraysStore22.load(this.activity);
                            System.out.println("call add in arraystore splash 1101");
                            arraysStore22.addLanguage(WordDatabase.getInstance(this.activity).getLanguageNameUpper(targetLanguageId));
                            arraysStore22.save(this.activity);
                        }
                        // A global package adds every language name to both stores, uppercased
                        // with Locale.ENGLISH for type 0 and with the default locale for type 1; a
                        // full target package fills only store type 0.
                        if (this.activity.prefs.getBoolean("to_check_inapp_for_global_package", false)) {
                            List<String> language_names = WordDatabase.getInstance(this.activity).getLanguageNames();
                            LanguageStore newLanguageStore = new LanguageStore(this.activity, 0);
                            newLanguageStore.load(this.activity);
                            for (int i6 = 0; i6 < language_names.size(); i6++) {
                                System.out.println("call add in arraystore splash 1113");
                                newLanguageStore.addLanguage(language_names.get(i6).toUpperCase(Locale.ENGLISH));
                            }
                            newLanguageStore.save(this.activity);
                            LanguageStore newLanguageStore2 = new LanguageStore(this.activity, 1);
                            newLanguageStore2.load(this.activity);
                            for (int i7 = 0; i7 < language_names.size(); i7++) {
                                newLanguageStore2.addEntry(language_names.get(i7).toUpperCase());
                            }
                            newLanguageStore2.save(this.activity);
                        } else if (this.activity.prefs.getBoolean("inapp_for_full_target_package", false)) {
                            List<String> language_names2 = WordDatabase.getInstance(this.activity).getLanguageNames();
                            LanguageStore newLanguageStore3 = new LanguageStore(this.activity, 0);
                            newLanguageStore3.load(this.activity);
                            for (int i8 = 0; i8 < language_names2.size(); i8++) {
                                System.out.println("call add in arraystore splash 1130");
                                newLanguageStore3.addLanguage(language_names2.get(i8).toUpperCase(Locale.ENGLISH));
                            }
                            newLanguageStore3.save(this.activity);
                        }
                    }
                    try {
                        // Runs on every upgrade, whether or not the reconciliation above ran; a
                        // failure is only logged.
                        AppDataManager.getInstance(this.activity).migrateOldKeyTags(this.activity);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // commit writes the flag to disk before returning, unlike the apply calls
                // elsewhere.
                if (!this.activity.prefs.getBoolean("first_time_translation_at_splash", false)) {
                    this.activity.prefsEditor = this.activity.prefs.edit();
                    this.activity.prefsEditor.putBoolean("first_time_translation_at_splash", true);
                    this.activity.prefsEditor.commit();
                }
                // runSetup sets isExtracting on its same-version path after applying these same
                // pending base and target selections, so this block covers the other paths.
                if (!this.activity.isExtracting) {
                    if (this.activity.prefs.getBoolean("calling for base language", false)) {
                        WordDatabase.getInstance(this.activity.appContext).loadDefaultLanguage(this.activity, null);
                        String defaultLanguageName = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(this.activity.prefs.getInt("base_language_id", 1));
                        AppDataManager.getInstance(this.activity.appContext).recordAudioAlert(this.activity.appContext, defaultLanguageName);
                        AppDataManager.getInstance(this.activity.appContext).addAudioPackage(defaultLanguageName);
                        LanguageStore arraysStore3 = new LanguageStore(this.activity, 1);
                        arraysStore3.load(this.activity);
                        arraysStore3.addEntry(WordDatabase.getInstance(this.activity).getLanguageNameUpper(this.activity.prefs.getInt("base_language_id", 0)));
                        arraysStore3.save(this.activity);
                    }
                    if (this.activity.prefs.getBoolean("calling_for_target_language", false)) {
                        WordDatabase.getInstance(this.activity.appContext).saveTargetLanguage(this.activity, null);
                        String defaultLanguageName3 = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(this.activity.prefs.getInt("target_language_id", 2));
                        AppDataManager.getInstance(this.activity.appContext).recordAudioAlert(this.activity.appContext, defaultLanguageName3);
                        LanguageStore arraysStore4 = new LanguageStore(this.activity, 0);
                        arraysStore4.load(this.activity);
                        System.out.println("call add in arraystore splash 1182");
                        arraysStore4.addLanguage(WordDatabase.getInstance(this.activity).getLanguageNameUpper(this.activity.prefs.getInt("target_language_id", 0)));
                        arraysStore4.save(this.activity);
                    }
                }
                // The target language is first set to 45 and then overwritten below by whatever
                // ctrl_language marks with fm_active = 1.
                WordDatabase.getInstance(this.activity.appContext).setTargetLanguage(this.activity.appContext, 45);
                WordDatabase.getInstance(this.activity.appContext);
                SQLiteDatabase.openOrCreateDatabase(this.activity.appContext.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("mainDBextractionPath", "") + "pkg_iLP_ldprodlangpkg/pkg_iLP_ldprodlangpkg.db", null);
                int language_id2 = 0;
                try {
                    // Column 0 is key_type_id; with no matching row or on any error the id stays
                    // 0.
                    Cursor c3 = WordDatabase.database.rawQuery("select key_type_id, key_type_name, key_type_image, key_code from ctrl_language where fm_active = 1", null);
                    if (c3 != null && c3.getCount() > 0) {
                        c3.moveToFirst();
                        language_id2 = c3.getInt(0);
                    }
                    c3.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    language_id2 = 0;
                }
                WordDatabase.getInstance(this.activity.appContext);
                this.activity.appContext.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
                String language_string = "";
                try {
                    // Column 1 is key_type_name; on an exception the name becomes an empty string,
                    // which then lowercases to "".
                    Cursor c4 = WordDatabase.database.rawQuery("select key_type_id, key_type_name, key_type_image, key_code from ctrl_language where fm_active = 1", null);
                    if (c4 != null) {
                        c4.moveToFirst();
                        language_string = c4.getString(1);
                    }
                    c4.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                    language_string = "";
                }
                String target_language_name = language_string.toLowerCase();
                // The new id and name are committed before saveTargetLanguage and the getInt calls
                // below read them back from prefs.
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("target_language_id", language_id2);
                this.activity.prefsEditor.putString("target_language_name", target_language_name);
                DebugLog.log("Target Language Id = ", language_id2, System.out);
                this.activity.prefsEditor.commit();
                WordDatabase.getInstance(this.activity.appContext).saveTargetLanguage(this.activity, null);
                String defaultLanguageName4 = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(this.activity.prefs.getInt("target_language_id", 2));
                AppDataManager.getInstance(this.activity.appContext).recordAudioAlert(this.activity.appContext, defaultLanguageName4);
                LanguageStore arraysStore5 = new LanguageStore(this.activity, 0);
                arraysStore5.load(this.activity);
                System.out.println("call add in arraystore splash 1218");
                // The target language re-read from ctrl_language is appended in uppercase to
                // LanguageStore type 0.
                arraysStore5.addLanguage(WordDatabase.getInstance(this.activity).getLanguageNameUpper(this.activity.prefs.getInt("target_language_id", 0)));
                arraysStore5.save(this.activity);
                System.out.println("boolean after english translation:- " + this.activity.prefs.getBoolean("first_time_translation_at_splash", true));
                this.activity.hasStarted = true;
                // The device's primary locale code is mapped to a language name; with spaces
                // removed that name keys the message map, and English labels are used when the
                // name is unknown or the code is "en".
                String languageCode = LocaleCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
                System.out.println("device language code:- " + languageCode);
                String languageName = WordDatabase.getInstance(this.activity).getLanguageName(languageCode);
                System.out.println("device language name:- " + languageName);
                this.activity.dialogLabels = new HashMap<>();
                if (languageName != null && !languageCode.equalsIgnoreCase("en")) {
                    this.activity.dialogLabels = WordDatabase.getInstance(this.activity.appContext).getMessageMap(languageName.replace(" ", ""));
                } else {
                    this.activity.dialogLabels = WordDatabase.getInstance(this.activity.appContext).getMessageMap("english");
                }
                System.out.println("update call one from PackageExtractionTask.");
                // Routing: a pending base-language change starts a mode 0 task that translates
                // messages and routes in its own completion; otherwise the English-selection flag,
                // which runSetup sets on upgrades, shows that choice; otherwise the user goes
                // home.
                if (this.activity.prefs.getBoolean("changeDefaultLanguageCalled", false)) {
                    System.out.println("Native Lang change Async works");
                    System.out.println("update call one from PackageExtractionTask nativeLanguageTranslationService.");
                    SplashActivity splashActivity = this.activity;
                    new SplashUpdateTask(splashActivity, 0).execute(new Void[0]);
                } else if (this.activity.prefs.getBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false)) {
                    System.out.println("update call one from PackageExtractionTask showdialogchangeEnglish.");
                    this.activity.selectEnglishLanguage();
                } else {
                    System.out.println("update call one from PackageExtractionTask callHomeActivity.");
                    this.activity.callHomeActivity();
                }
                // Independent of the route chosen above, a stored download path that points to an
                // existing file is handed to a new ZipExtractTask.
                String downloadedFilePath = this.activity.prefs.getString("downloadedFilePath", "");
                if (!(downloadedFilePath == null || downloadedFilePath.equalsIgnoreCase("") || !new File(downloadedFilePath).exists()))
                    new ZipExtractTask(this.activity.appContext, downloadedFilePath).execute(new Void[0]);
                super.onPostExecute(result);
                return;
        }
    }

    /**
     * Background step: mode 0 replaces app strings with messages in the base language, and mode 1
     * prepares files, databases, language state and audio downloads.
     */
    public final void runSetup() {
        switch (mode) {
            case 0:
                try {
                    List<String> language_ids = new ArrayList<>();
                    // AppDataManager.languageId is the base language; its uppercase name with
                    // spaces removed keys the message lookup.
                    String languageName = WordDatabase.getInstance(this.activity.appContext).getLanguageNameUpper(AppDataManager.languageId);
                    System.out.println("Splash base lang name: " + languageName);
                    // A null name throws here, and the catch below then finishes the activity.
                    String fileName = languageName.replace(" ", "");
                    ArrayList<String> callBacks = WordDatabase.getInstance(this.activity.appContext).getAppMessages(fileName);
                    // On success, changeDefaultLanguageCalled is cleared with commit, so a later
                    // mode 1 completion does not start another mode 0 task; an empty message list
                    // leaves translateServiceDone unchanged and posts a DelayedTask to the UI
                    // thread.
                    if (callBacks.size() > 0) {
                        System.out.println("size of image_arrayList " + callBacks.size());
                        AppDataManager.getInstance(this.activity.appContext).replaceStringValues(callBacks);
                        this.activity.translateServiceDone = true;
                        this.activity.prefsEditor = this.activity.prefs.edit();
                        this.activity.prefsEditor.putBoolean("changeDefaultLanguageCalled", false);
                        this.activity.prefsEditor.commit();
                    } else {
                        this.activity.runOnUiThread(new DelayedTask(this, 3));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure on this path closes the splash activity.
                    this.activity.finish();
                    return;
                }
            default:
                try {
                    System.out.println("Async do in background called");
                    // The user database and currency setup come first, on every run, before any
                    // version check.
                    SplashActivity.copyUserDatabase(this.activity);
                    SplashActivity.setupCurrency(this.activity);
                    // Main database file path from the extraction directory and the dbName
                    // preference, with a default file name.
                    File mainDataBaseFile = new File(this.activity.prefs.getString("mainDBextractionPath", ""), this.activity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg"));
                    System.out.println("Splash Current Version:- " + this.activity.previousVersionCode);
                    System.out.println("Splash New Version :- " + this.activity.currentVersionCode);
                    // On upgrade the HTML assets are copied again and appVersion is committed; the
                    // activity's previousVersionCode field is not changed, so later checks in this
                    // run and in finishSetup still see an upgrade.
                    if (this.activity.previousVersionCode < this.activity.currentVersionCode) {
                        SplashActivity.copyAssetFile(this.activity, "disclaimer.html");
                        SplashActivity.copyAssetFile(this.activity, "disclaimer_dark.html");
                        SplashActivity.copyAssetFile(this.activity, "faq.html");
                        SplashActivity.copyAssetFile(this.activity, "policy.html");
                        SplashActivity.copyAssetFile(this.activity, "terms.html");
                        this.activity.prefsEditor = this.activity.prefs.edit();
                        this.activity.prefsEditor.putInt("appVersion", this.activity.currentVersionCode);
                        this.activity.prefsEditor.commit();
                    }
                    // Three cases: no database file means a fresh install with full table
                    // creation; an existing file with a higher version means an upgrade; anything
                    // else is the same-version path below.
                    if (!mainDataBaseFile.exists()) {
                        try {
                            SplashActivity.extractDatabase(this.activity, this.activity.getApplicationContext(), mainDataBaseFile);
                            this.activity.recreateCrossPromotionTable();
                            this.activity.createCrossAppTables();
                            AppDataManager.getInstance(this.activity);
                            try {
                                // IF NOT EXISTS makes this harmless on repeat, and its own catch
                                // lets the remaining table creation go on after a SQL error.
                                AppDataManager.database.execSQL("CREATE TABLE IF NOT EXISTS 'user_category' ('id_cat' INTEGER NOT NULL,'Cat_name_english' TEXT, 'name_cat' TEXT, 'is_active' INTEGER NOT NULL,'wod_active' INTEGER NOT NULL,PRIMARY KEY ('id_cat'))");
                            } catch (SQLException e2) {
                                e2.printStackTrace();
                            }
                            this.activity.createSubscriptionTable();
                            AppDataManager.getInstance(this.activity).createInAppDetailTable();
                            AppDataManager.getInstance(this.activity).createMissingTables();
                            // Fresh installs are marked as first installs with the audio-package
                            // download not stopped; the upgrade path sets both the other way.
                            this.activity.prefsEditor.putBoolean("first_time_installed", true).apply();
                            this.activity.prefsEditor.putBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false).apply();
                            AppDataManager.getInstance(this.activity).createUserStapleCategoryTable();
                            AppDataManager.getInstance(this.activity).createStapleWordTable();
                        } catch (Exception e21) {
                            e21.printStackTrace();
                        }
                    } else if (this.activity.previousVersionCode < this.activity.currentVersionCode) {
                        // Tells finishSetup to run its post-upgrade reconciliation.
                        this.activity.isLoaded = true;
                        try {
                            Objects.requireNonNull(WordDatabase.getInstance(this.activity));
                            // A key_type table in sqlite_master makes keyType "key_type" for the
                            // two language loads below; without it they get null.
                            Cursor cursor = WordDatabase.getInstance(this.activity).database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'key_type'", null);
                            String keyType = null;
                            boolean oldTableExists2 = false;
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.close();
                                oldTableExists2 = true;
                            }
                            System.out.println("Splash update oldTableExists:- " + oldTableExists2);
                            if (oldTableExists2) {
                                keyType = "key_type";
                            }
                            System.out.println("Splash update base lang name: " + this.activity.prefs.getString("base_language_name", "") + " id :  " + AppDataManager.languageId);
                            // Captured before re-extraction so finishSetup can deactivate the
                            // categories whose status is 0.
                            if (WordDatabase.getInstance(this.activity).isSuperCategoryType()) {
                                this.activity.languageNames = WordDatabase.getInstance(this.activity).getSuperCategories(this.activity.prefs.getString("base_language_name", ""));
                            }
                            // Current base and target ids are saved under the on-update keys
                            // before extractDatabase runs below, so finishSetup can restore them;
                            // this order must be kept.
                            WordDatabase.getInstance(this.activity).loadDefaultLanguage(this.activity, keyType);
                            WordDatabase.getInstance(this.activity).saveTargetLanguage(this.activity, keyType);
                            this.activity.prefsEditor = this.activity.prefs.edit();
                            this.activity.prefsEditor.putInt("sp_base_language_id_on_update", AppDataManager.languageId);
                            this.activity.prefsEditor.putInt("sp_target_language_id_on_update", AppDataManager.targetLanguageId);
                            this.activity.prefsEditor.commit();
                        } catch (Exception e22) {
                            e22.printStackTrace();
                        }
                        try {
                            // Runs even if capturing the language state failed, since that step
                            // has its own catch.
                            SplashActivity.extractDatabase(this.activity, this.activity.getApplicationContext(), mainDataBaseFile);
                            this.activity.recreateCrossPromotionTable();
                            this.activity.createCrossAppTables();
                            // Makes finishSetup offer the English-selection route after this
                            // upgrade unless a base-language change is pending.
                            this.activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", true).apply();
                            AppDataManager.getInstance(this.activity).createMissingTables();
                            AppDataManager.getInstance(this.activity);
                            try {
                                AppDataManager.database.execSQL("CREATE TABLE IF NOT EXISTS 'user_category' ('id_cat' INTEGER NOT NULL,'Cat_name_english' TEXT, 'name_cat' TEXT, 'is_active' INTEGER NOT NULL,'wod_active' INTEGER NOT NULL,PRIMARY KEY ('id_cat'))");
                            } catch (SQLException e23) {
                                e23.printStackTrace();
                            }
                            this.activity.createSubscriptionTable();
                            this.activity.prefsEditor.putBoolean("first_time_installed", false).apply();
                            this.activity.prefsEditor.putBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", true).apply();
                            this.activity.prefsEditor.putBoolean("is_alert_dialog_notification_show", false).apply();
                            // An existing staple table gains the is_syn column and has each
                            // category's sync status written again; a missing one is created with
                            // its word table.
                            if (AppDataManager.getInstance(this.activity).tableExists("user_staple_category")) {
                                System.out.println("user_staple_category : user staple category table is exist.");
                                AppDataManager.getInstance(this.activity).addColumn("user_staple_category", "is_syn", "Integer");
                                List<CategoryItem2> categoryItem2s = AppDataManager.getInstance(this.activity).getStapleCategoryList();
                                for (int j2 = 0; j2 < categoryItem2s.size(); j2++) {
                                    System.out.println("user_staple_category : user staple category cat_id = " + categoryItem2s.get(j2).id + " cat name = " + categoryItem2s.get(j2).name + " status :- " + categoryItem2s.get(j2).status + "isSync = " + categoryItem2s.get(j2).isSync);
                                    AppDataManager.getInstance(this.activity).setCategorySyncStatus(categoryItem2s.get(j2).isSync, categoryItem2s.get(j2).name);
                                }
                            } else {
                                System.out.println("user_staple_category : user staple category table is not exist.");
                                AppDataManager.getInstance(this.activity).createUserStapleCategoryTable();
                                AppDataManager.getInstance(this.activity).createStapleWordTable();
                            }
                        } catch (Exception e24) {
                            e24.printStackTrace();
                        }
                    } else {
                        // Same version and database present: only re-apply pending language selections.
                        this.activity.isExtracting = true;
                        if (this.activity.prefs.getBoolean("calling for base language", false)) {
                            WordDatabase.getInstance(this.activity.appContext).loadDefaultLanguage(this.activity, null);
                            // The audio package uses the name for AppDataManager.languageId, while
                            // the store entry uses the base_language_id preference (default 0).
                            String baseLanguageName = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(AppDataManager.languageId);
                            AppDataManager.getInstance(this.activity.appContext).addAudioPackage(baseLanguageName);
                            LanguageStore baseLanguageStore = new LanguageStore(this.activity, 1);
                            baseLanguageStore.load(this.activity);
                            baseLanguageStore.addEntry(WordDatabase.getInstance(this.activity).getLanguageNameUpper(this.activity.prefs.getInt("base_language_id", 0)));
                            baseLanguageStore.save(this.activity);
                        }
                        if (this.activity.prefs.getBoolean("calling_for_target_language", false)) {
                            WordDatabase.getInstance(this.activity.appContext).saveTargetLanguage(this.activity, null);
                            String targetLanguageName = WordDatabase.getInstance(this.activity.getApplicationContext()).getLanguageName(AppDataManager.targetLanguageId);
                            AppDataManager.getInstance(this.activity.appContext).recordAudioAlert(this.activity.appContext, targetLanguageName);
                            LanguageStore targetLanguageStore = new LanguageStore(this.activity, 0);
                            targetLanguageStore.load(this.activity);
                            System.out.println("call add in arraystore splash 863");
                            targetLanguageStore.addLanguage(WordDatabase.getInstance(this.activity).getLanguageNameUpper(AppDataManager.targetLanguageId));
                            targetLanguageStore.save(this.activity);
                        }
                    }
                    // Reset to an empty list on every mode 1 run, before the audio decision.
                    SplashActivity.langNameListToDownload = new ArrayList<>();
                    SharedPreferences.Editor prefsEditor = this.activity.prefs.edit();
                    this.activity.prefsEditor = prefsEditor;
                    // An upgrade with a known main database path forces an audio package change,
                    // which is then downloaded only when a network is connected.
                    if (!this.activity.isMainDbPathMissing && this.activity.previousVersionCode < this.activity.currentVersionCode) {
                        prefsEditor.putBoolean("toChangeAudioPackage", true);
                        this.activity.prefsEditor.apply();
                    }
                    if (this.activity.prefs.getBoolean("toChangeAudioPackage", false)) {
                        if (AppDataManager.isNetworkConnected(this.activity.getApplicationContext())) {
                            SplashActivity.downloadAudioPackages(this.activity);
                        }
                    } else if (this.activity.prefs.getLong("sp_date_last_lauch_audio_version", 0) != 0) {
                        long dateLastLaunch = this.activity.prefs.getLong("sp_date_last_lauch_audio_version", 0);
                        System.out.println("Launch Date :- " + dateLastLaunch + " : " + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(dateLastLaunch)));
                        // 2592000000 ms is 30 days; e.g. a stored launch date T and a current time
                        // of T plus 31 days triggers the download.
                        if (System.currentTimeMillis() >= dateLastLaunch + 2592000000L) {
                            SplashActivity.downloadAudioPackages(this.activity);
                            PrintStream printStream = System.out;
                            printStream.println("Dialog:- 30 day after call");
                            return;
                        }
                    } else {
                        // A missing date is stored as 0, so the 30-day check is skipped while the
                        // value stays 0.
                        this.activity.prefsEditor.putLong("sp_date_last_lauch_audio_version", 0);
                        this.activity.prefsEditor.apply();
                        System.out.println("Testing AudioUpdate :- audio version check days equal to zero. 1091");
                    }
                } catch (Exception e3) {
                    // Any failure in mode 1 is only logged; doInBackground still returns normally,
                    // so finishSetup runs anyway.
                    e3.printStackTrace();
                }
                return;
        }
    }
}
