/*
 * Hands each started job to LanguageChangeTask and reports at once that no work is left.
 */
package com.seltavik.ld.lang.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.words.LanguageChangeTask;

/**
 * Job 1005, scheduled 48 hours after a rewarded video unlocked a target language: the trial of
 * that language ends (LanguageChangeTask marks it over and clears the schedule flag).
 */
public class WatchVideoRewardJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        new LanguageChangeTask(this).execute();
        // false tells the system the job is done as soon as the task starts, so no jobFinished
        // call is expected.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false asks the system not to reschedule a job that was stopped early.
        return false;
    }
}
