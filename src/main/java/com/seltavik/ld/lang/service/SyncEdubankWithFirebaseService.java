/*
 * Handles enqueued sync work by starting an EdubankSyncTask on the thread-pool executor. The
 * listener and activity are kept in static fields.
 */
package com.seltavik.ld.lang.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import app.quiz.JobServiceEnqueuer;

import callbacks.SyncListener;

import app.contribution.EdubankSyncTask;

public class SyncEdubankWithFirebaseService extends JobServiceEnqueuer {

        public static SyncListener syncListener;
        public static Activity activity;

        @Override
        public final void onHandleWork(Intent intent) {

            // A bare null argument is passed; the intent is not used.
            new EdubankSyncTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
}
