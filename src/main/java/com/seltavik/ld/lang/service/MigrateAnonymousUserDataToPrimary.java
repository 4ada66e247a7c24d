/*
 * Handles enqueued migration work by starting LoadTask on the shared thread-pool executor and
 * passing it this service instance. The user ids, app context and callback are static, so they are
 * shared by every instance of the class instead of travelling in the Intent.
 */
package com.seltavik.ld.lang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.quiz.LoadTask;
import app.quiz.JobServiceEnqueuer;

import sync.SyncCallback;

public class MigrateAnonymousUserDataToPrimary extends JobServiceEnqueuer  {

    public static String anonymousUserId;
    public static String primaryUserId;

    public static Context appContext;

    public int attemptCount = 0;

    public int maxAttempts;
    public static boolean isMigrateAnonymousBasedData = false;
    public static SyncCallback migrationHelper;


    @Override
    public final void onHandleWork(Intent intent) {

        // onHandleWork returns as soon as the task is started, and the incoming intent is not
        // read.
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


}
