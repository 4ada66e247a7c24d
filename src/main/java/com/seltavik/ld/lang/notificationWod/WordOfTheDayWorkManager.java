/*
 * Runs as a WorkManager worker that, while the word-of-the-day preference is on, executes
 * WodNotificationTask and then asks WordOfTheDayNotifier to schedule the next run. The two calls
 * together form a self-renewing chain. The worker reports success whether or not it did anything.
 */
package com.seltavik.ld.lang.notificationWod;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import notification.WordOfTheDayNotifier;

import androidx.work.ListenableWorker.Result;

import app.obvotia.WodNotificationTask;

public class WordOfTheDayWorkManager extends Worker {

    public final SharedPreferences prefs;
    public final Context context;

    public WordOfTheDayWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // This is the same preferences file the boot receiver reads, so the toggle applies to both
        // paths.
        this.prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
    }

    @Override
    public final Result doWork() {
        if (prefs.getBoolean("sp_show_wod_notification", true)) {
            System.out.println("notification work manager in ");
            new WodNotificationTask(context).execute();
            new WordOfTheDayNotifier(getApplicationContext()).schedule();
        }

        // Success is returned even when the preference is off; in that case no next run is
        // scheduled, so the chain stops.
        return Result.success();
    }
}
