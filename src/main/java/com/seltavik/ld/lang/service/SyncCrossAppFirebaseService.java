/*
 * Starts a LoadTask each time work arrives, on the pool executor, so it runs beside other
 * AsyncTasks instead of waiting behind them.
 */
package com.seltavik.ld.lang.service;

import android.content.Intent;
import android.os.AsyncTask;

import app.quiz.JobServiceEnqueuer;
import app.quiz.LoadTask;

/**
 * Runs LoadTask's mode 13 on the shared AsyncTask pool; onHandleWork returns before it ends.
 */
public class SyncCrossAppFirebaseService extends JobServiceEnqueuer {

    @Override
    public final void onHandleWork(Intent intent) {
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
