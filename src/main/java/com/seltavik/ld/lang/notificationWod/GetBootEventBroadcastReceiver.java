/*
 * Re-arms two pieces of background work after the device finishes booting. If the word-of-the-day
 * preference is on (it defaults to on), it marks the next notification as a first call and
 * reschedules it through WordOfTheDayNotifier. If the target-language flag is set, it schedules
 * the video reward job under id 1005, aiming at 48 hours after the last stored watch time. When
 * that time has already passed, the job runs within a few minutes instead.
 */
package com.seltavik.ld.lang.notificationWod;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import notification.WordOfTheDayNotifier;

import java.util.Calendar;

public class GetBootEventBroadcastReceiver extends BroadcastReceiver {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // The preferences and editor fields are reassigned on every broadcast.
        // WordOfTheDayWorkManager reads the same preferences file name.
        this.prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref",
                Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time =&gt; " + calendar.getTime());
        // Calendar.HOUR is the 12-hour field and the parts are not zero-padded, so 15:05:07 prints
        // as "3:5:7"; the string is only logged.
        String time = "" + calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE)
                + ":" + calendar.get(Calendar.SECOND);
        System.out.println(time);
        if (intent.getAction() != null) {
            // The action match ignores case; any other action, or a null action, leaves both
            // schedules untouched.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                if (prefs.getBoolean("sp_show_wod_notification", true)) {
                    // The first-call flag is written before schedule() runs, so whatever
                    // schedule() does afterwards can already see it.
                    prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
                    new WordOfTheDayNotifier(context).schedule();
                } else {
                    System.out.println("Alarm service gets Stopped");
                }
                if (prefs.getBoolean("job_schedule_change_target_lang", false)) {
                    // reschedule the video reward job after a reboot
                    System.out.println("job service after reboot");
                    // A missing timestamp reads as 0, which puts the 48-hour mark far in the past,
                    // so the immediate branch is taken.
                    long date2 = prefs.getLong("last_date_vedio_watch_target_language_id", 0);
                    // d is 1000*60*60*48 = 172,800,000 ms (48 hours), which still fits in int
                    // arithmetic before widening to long.
                    long d2 = date2, d = 1000 * 60 * 60 * 48;
                    if (System.currentTimeMillis() >= date2 + d) {

                        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                        ComponentName serviceComponent = new ComponentName(context, WatchVideoRewardJobService.class);
                        // Both branches use job id 1005, so whichever branch runs replaces any
                        // pending job with that id in JobScheduler.
                        JobInfo.Builder builder = new JobInfo.Builder(1005, serviceComponent);


                        // The job waits at least 2 minutes and must run by 4 minutes (2 minutes
                        // latency plus 2 more).
                        builder.setMinimumLatency((1000 * 60) * 2); //  2  minutes delay before it runs
                        builder.setOverrideDeadline((1000 * 60 * 2) + (1000 * 60 * 2));

                        JobInfo myJobInfo = builder.build();

                        System.out.println(" job service  schedule " + myJobInfo.getId());
                        //tell the JobScheduler about our job
                        scheduler.schedule(myJobInfo);
                    } else {
                        long d1 = System.currentTimeMillis();
                        long diff = (d1 - d2);
                        // Example: a last watch 40 hours ago gives diff = 144,000,000 and
                        // time_left = 172,800,000 − 144,000,000 = 28,800,000 ms, i.e. 8 hours.
                        long time_left = d - diff;
                        System.out.println("job serviced1 - " + d1 + "d2 - " + d2 + " = " + diff + "left time" + time_left);

                        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                        ComponentName serviceComponent = new ComponentName(context, WatchVideoRewardJobService.class);
                        JobInfo.Builder builder = new JobInfo.Builder(1005, serviceComponent);


                        builder.setMinimumLatency(time_left);
                        // The deadline is set two minutes after the earliest start, giving the
                        // scheduler a two-minute window.
                        builder.setOverrideDeadline(time_left + (1000 * 60 * 2));

                        JobInfo myJobInfo = builder.build();
                        System.out.println(" job service  schedule " + myJobInfo.getId());
                        //tell the JobScheduler about our job
                        scheduler.schedule(myJobInfo);
                    }

                }
            }
        }
    }
}
