/*
 * Background task that checks a scheduled "change target language" flag in the app's private
 * preferences. When the flag is set, it clears the flag and marks the video-watch trial for the
 * target language as over. The constructor opens the preferences and editor that doInBackground
 * later reads and writes, and the other branches only log state.
 */
package app.words;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public final class LanguageChangeTask extends AsyncTask<Void, Void, Void> {

    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public LanguageChangeTask(Context context) {
        long millis;
        System.out.println("job service change language");
        millis = System.currentTimeMillis();
        // The same preference file name is used by LanguagePackDownloader and RewardedAdManager,
        // so these flags are shared across those classes.
        prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
        List list = new ArrayList();
        list.add("lblFreeTrialVersionOver");
    }

    @Override
    protected Void doInBackground(Void... unused) {
        int target_lang_id = prefs.getInt("vedio_watch_target_language_id", 0);
        System.out.println("job service change language" + target_lang_id + " - " + AppDataManager.targetLanguageId + " - " + prefs.getInt("target_language_id", 0));
        // The flag is cleared and the trial-over flag set in one apply, so each scheduling is
        // acted on once.
        if (prefs.getBoolean("job_schedule_change_target_lang", false)) {
            System.out.println("job service change language : " + prefs.getInt("default_language_id", 0));
            System.out.println(" lang previous base : " + prefs.getString("base_language_name", "") + prefs.getString("target_language_name", ""));
            editor.putBoolean("job_schedule_change_target_lang", false);
            editor.putBoolean("vedio_watch_tril_for_traget_lang_over", true);
            editor.apply();
            // apply updates the in-memory preferences at once, so this read already sees true even
            // before the disk write finishes.
            System.out.println("job service change language " + prefs.getBoolean("vedio_watch_tril_for_traget_lang_over", false));
            return null;
        }
        return null;
    }
}
