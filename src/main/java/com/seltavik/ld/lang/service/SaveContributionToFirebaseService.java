/*
 * Handles enqueued contribution-saving work by starting an EdubankSyncTask on the thread-pool
 * executor. The writer, key, context and contribution data are held in static fields, so they are
 * shared by every instance rather than carried in the Intent.
 */
package com.seltavik.ld.lang.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.quiz.JobServiceEnqueuer;

import app.contribution.EdubankSyncTask;

import model.ContributionData;

import app.sync.ContributionWriter;

public class SaveContributionToFirebaseService extends JobServiceEnqueuer {

    public static ContributionWriter contributionSaver;
    public static String contributionKey;
    public static Context appContext;
    public static ContributionData contributionStore;

    @Override
    public final void onHandleWork(Intent intent) {

        System.out.println("Contribute Firestore : onHandleWork");
        // The no-argument constructor is used here, and the intent is ignored.
        new EdubankSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

}
