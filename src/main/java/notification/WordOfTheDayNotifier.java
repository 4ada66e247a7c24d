/*
 * Schedules one run of the word-of-the-day worker at the next stored time of day. It builds that
 * time for today, moves it to tomorrow unless it is still ahead, and enqueues a one-time request
 * delayed by the gap. The work is unique under WORK_NAME with REPLACE, so calling schedule again
 * swaps any pending run for the new one.
 */
package notification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.seltavik.ld.lang.notificationWod.WordOfTheDayWorkManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the word-of-the-day work (WordOfTheDayWorkManager) for the next time of day the
 * settings hold (wod_set_time_in_hours and wod_set_time_in_min, 07:00 by default). The worker
 * schedules the following day's run itself when it runs.
 */
public class WordOfTheDayNotifier {
    public static final String WORK_NAME = "word_of_the_day";

    public final Context context;

    public WordOfTheDayNotifier(Context context) {
        this.context = context;
    }

    public void schedule() {
        SharedPreferences prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, prefs.getInt("wod_set_time_in_hours", 7));
        next.set(Calendar.MINUTE, prefs.getInt("wod_set_time_in_min", 0));
        // Zeroing seconds and milliseconds makes the run fall on the minute itself, not at the
        // current time's seconds.
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The time counts only when strictly later than now. For example, at 08:30 with 07:00
        // stored, the run moves to tomorrow's 07:00, a delay of 22.5 hours or 81,000,000 ms; at
        // exactly 07:00:00.000 it also moves to tomorrow.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WordOfTheDayWorkManager.class)
                .setInitialDelay(next.getTimeInMillis() - now.getTimeInMillis(), TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
        // The callers set the flag before asking; once scheduled, the splash screen leaves it be.
        prefs.edit().putBoolean("wod_call_for_first_time", false).apply();
    }
}
