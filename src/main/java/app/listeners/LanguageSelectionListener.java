/*
 * Handles clicks in the splash screen's English-variant dialog, where a checked firstBox stands
 * for American English and a checked secondBox for British English. Modes 0 and 1 keep the two
 * boxes from both staying checked. Mode 2 and any other mode settle on a variant. Mode 2 only
 * passes it to SplashActivity.changeBaseLanguage. The default mode writes the chosen target
 * language to preferences, registers it with WordDatabase and LanguageStore, may reschedule the
 * video reward job, and opens the home screen. Every confirming path clears
 * NO_ENGLISH_LANGUAGE_SELECTED and dismisses activity.Dialoglanguage.
 */
package app.listeners;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.words.AppDataManager;
import app.words.WordDatabase;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;
import app.config.LanguageStore;
import model.LanguageItem;

import java.io.PrintStream;
import java.util.ArrayList;

public final class LanguageSelectionListener implements View.OnClickListener {
    /**
     * onClick branches on this value: 0 and 1 adjust the boxes, while 2 and any other value
     * confirm a choice.
     */
    public final int mode;
    public final SplashActivity activity;
    public final CheckBox firstBox;
    public final CheckBox secondBox;

    public LanguageSelectionListener(SplashActivity activity, CheckBox checkBox, CheckBox checkBox2, int i) {
        this.mode = i;
        this.activity = activity;
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
    }

    @Override
    public final void onClick(View view) {
        // Starts as British English and is switched to American English in the branches below, so
        // the result follows which box is checked.
        String language = "British English";
        SplashActivity activity = this.activity;
        CheckBox checkBox;
        switch (this.mode) {
            case 0:
                // With firstBox checked, secondBox is unchecked so only one stays checked. With
                // firstBox unchecked, it is set unchecked again and secondBox is left as it is.
                // Case 1 runs the same steps on the same two fields.
                if (this.firstBox.isChecked()) {
                    this.firstBox.setChecked(true);
                    if (!this.secondBox.isChecked()) return;
                    checkBox = this.secondBox;
                } else {
                    checkBox = this.firstBox;
                }
                checkBox.setChecked(false);
                return;
            case 1:
                if (this.firstBox.isChecked()) {
                    this.firstBox.setChecked(true);
                    if (!this.secondBox.isChecked()) return;
                    checkBox = this.secondBox;
                } else {
                    checkBox = this.firstBox;
                }
                checkBox.setChecked(false);
                return;
            case 2: {
                ArrayList list;
                // American English wins unless only secondBox is checked, so checking neither box
                // also gives American English; first off and second on gives British English.
                if (this.firstBox.isChecked() || !this.secondBox.isChecked()) {
                    list = activity.languageList;
                    language = "American English";
                } else {
                    list = activity.languageList;
                }
                SplashActivity.changeBaseLanguage(activity, list, language);
                activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                activity.Dialoglanguage.dismiss();
                return;
            }
            default: {
                ArrayList list;
                // firstBox checked gives American English, otherwise secondBox checked gives
                // British English. With neither checked, American English goes straight to
                // changeBaseLanguage and the method returns without writing target preferences or
                // opening the home screen.
                if (this.firstBox.isChecked()) {
                    list = activity.languageList;
                    language = "American English";
                } else {
                    if (!this.secondBox.isChecked()) {
                        SplashActivity.changeBaseLanguage(activity, activity.languageList, "American English");
                        activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                        activity.Dialoglanguage.dismiss();
                        return;
                    }
                    list = activity.languageList;
                }
                ArrayList languages = SplashActivity.selectedLanguages;
                activity.getClass();
                // Each entry whose name matches the variant, ignoring case, is processed, so
                // duplicate names are processed once each. With no match nothing is written, and
                // the flow still reaches callHomeActivity.
                for (int i = 0; i < list.size(); i++) {
                    System.out.println(" change base lang : " + ((LanguageItem) list.get(i)).name + " " + language);
                    if (((LanguageItem) list.get(i)).name.equalsIgnoreCase(language)) {
                        // The default language is only overwritten while no video-watch target
                        // language is stored (id 0).
                        if (activity.prefs.getInt("vedio_watch_target_language_id", 0) == 0) {
                            AppDataManager.defaultLanguage = language;
                            activity.prefsEditor.putInt("default_language_id", ((LanguageItem) list.get(i)).id);
                        }
                        activity.prefsEditor.putString("target_language_name", ((LanguageItem) list.get(i)).name);
                        activity.prefsEditor.putInt("target_language_id", ((LanguageItem) list.get(i)).id);
                        activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                        activity.prefsEditor.apply();
                        System.out.println("change base lang : " + activity.prefs.getString("target_language_name", "") + " "
                                + activity.prefs.getInt("target_language_id", 0) + " " + i);
                        WordDatabase database = WordDatabase.getInstance(activity);
                        int targetLanguageId = activity.prefs.getInt("target_language_id", 0);
                        database.getClass();
                        // The stored target id is read back and handed to WordDatabase, then its
                        // name is added to a LanguageStore that is loaded first and saved after
                        // the add.
                        WordDatabase.setTargetLanguage(activity, targetLanguageId);
                        LanguageStore store = new LanguageStore(activity, 0);
                        store.load(activity);
                        System.out.println("call add in arraystore splash 1901");
                        WordDatabase nameDatabase = WordDatabase.getInstance(activity);
                        int languageId = activity.prefs.getInt("target_language_id", 0);
                        nameDatabase.getClass();
                        store.addLanguage(WordDatabase.getLanguageName(languageId));
                        store.save(activity);
                        // The reward job is rescheduled only when a video-watch language exists.
                        // Its launch date, looked up by that language's ISO code, must parse as a
                        // long, or Long.parseLong throws NumberFormatException.
                        if (activity.prefs.getInt("vedio_watch_target_language_id", 0) != 0) {
                            AppDataManager manager = AppDataManager.getInstance(activity.appContext);
                            WordDatabase watchDatabase = WordDatabase.getInstance(activity.appContext);
                            int watchLanguageId = activity.prefs.getInt("vedio_watch_target_language_id", 0);
                            watchDatabase.getClass();
                            String languageCode = WordDatabase.getLanguageIsoCode(watchLanguageId);
                            manager.getClass();
                            long lastLaunch = Long.parseLong(AppDataManager.getLaunchDate(languageCode));
                            System.out.println("dateLastLaunch= " + lastLaunch);
                            JobScheduler jobScheduler;
                            JobInfo info;
                            PrintStream out;
                            StringBuilder builder;
                            // Reward job waits 48 hours after the last launch
                            if (System.currentTimeMillis() >= lastLaunch + 172800000L) {
                                System.out.println("job service 2 min");
                                Context context = activity.appContext;
                                jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                                ComponentName component = new ComponentName(context, WatchVideoRewardJobService.class);
                                // When 48 hours have passed, job 1005 runs between 2 and 4 minutes
                                // from now. Scheduling the same id again replaces a pending job
                                // with that id.
                                JobInfo.Builder jobBuilder = new JobInfo.Builder(1005, component);
                                jobBuilder.setMinimumLatency(120000L);
                                jobBuilder.setOverrideDeadline(240000L);
                                info = jobBuilder.build();
                                out = System.out;
                                builder = new StringBuilder(" job service  schedule ");
                            } else {
                                WordDatabase checkDatabase = WordDatabase.getInstance(activity.appContext);
                                int checkLanguageId = activity.prefs.getInt("vedio_watch_target_language_id", 0);
                                checkDatabase.getClass();
                                String watchLanguageName = WordDatabase.getLanguageName(checkLanguageId);
                                // A stored video-watch language whose name is English is replaced
                                // by the newly chosen target id; a null name leaves it unchanged.
                                if (watchLanguageName != null && watchLanguageName.equalsIgnoreCase("english")) {
                                    activity.prefsEditor.putInt("vedio_watch_target_language_id",
                                            activity.prefs.getInt("target_language_id", 0)).apply();
                                    PrintStream printStream = System.out;
                                    WordDatabase logDatabase = WordDatabase.getInstance(activity.appContext);
                                    int changedLanguageId = activity.prefs.getInt("vedio_watch_target_language_id", 0);
                                    logDatabase.getClass();
                                    printStream.println("chnage english to choose lang" + WordDatabase.getLanguageName(changedLanguageId));
                                }
                                long now = System.currentTimeMillis();
                                long elapsed = now - lastLaunch;
                                // For example, a launch 10 hours ago gives elapsed 36,000,000 ms
                                // and remaining 136,800,000 ms (38 hours); the deadline then adds
                                // a two-minute window.
                                long remaining = 172800000L - elapsed;
                                System.out.println("job serviced1 - " + now + "d2 - " + lastLaunch
                                        + " = " + elapsed + "left time" + remaining);
                                Context context = activity.appContext;
                                jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                                ComponentName component = new ComponentName(context, WatchVideoRewardJobService.class);
                                JobInfo.Builder jobBuilder = new JobInfo.Builder(1005, component);
                                jobBuilder.setMinimumLatency(remaining);
                                jobBuilder.setOverrideDeadline(remaining + 120000L);
                                info = jobBuilder.build();
                                out = System.out;
                                builder = new StringBuilder(" job service  schedule ");
                            }
                            out.println(builder.append(info.getId()).toString());
                            jobScheduler.schedule(info);
                            activity.prefsEditor.putBoolean("job_schedule_change_target_lang", true).apply();
                        }
                        // Each match is also added to the static selection list, and its audio
                        // package is requested under the lowercased name.
                        SplashActivity.selectedLanguages.add(((LanguageItem) list.get(i)).name);
                        AppDataManager appData = AppDataManager.getInstance(activity.appContext);
                        String languageName = ((LanguageItem) list.get(i)).name.toLowerCase();
                        appData.getClass();
                        AppDataManager.addAudioPackage(languageName);
                    }
                }
                // The home screen is opened before the flag is cleared and the dialog is
                // dismissed.
                activity.callHomeActivity();
                activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                activity.Dialoglanguage.dismiss();
                return;
            }
        }
    }
}
