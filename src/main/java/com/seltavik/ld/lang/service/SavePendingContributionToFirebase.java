/*
 * Handles enqueued work for pending contributions by starting EdubankSyncTask on the thread-pool
 * executor. The context and the pending list are static fields, not Intent data.
 */
package com.seltavik.ld.lang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

import app.quiz.JobServiceEnqueuer;

import app.contribution.EdubankSyncTask;

public class SavePendingContributionToFirebase extends JobServiceEnqueuer {


    public static Context appContext;
    public static List pendingContributions;

    @Override
    public final void onHandleWork(Intent intent) {

        System.out.println("Split check : onHandleWork");
        // The explicit (Object) null cast picks the one-argument constructor, unlike the
        // no-argument call in SaveContributionToFirebaseService.
        new EdubankSyncTask((Object) null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

}
