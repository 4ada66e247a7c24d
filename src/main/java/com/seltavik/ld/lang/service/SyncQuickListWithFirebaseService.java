/*
 * Enqueues quick-list sync work under job id 1007 and stores the caller's listener and activity in
 * static fields. When the work runs, a j_2 instance is built with this service and a main-thread
 * Handler and executed on a freshly created single-thread executor.
 */
package com.seltavik.ld.lang.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.j_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.quiz.JobServiceEnqueuer;

import callbacks.SyncListener;

public class SyncQuickListWithFirebaseService extends JobServiceEnqueuer {

    public static SyncListener listener;
    public static Activity activity;
    public ArrayList quickList;

    /**
     * ctx is cast to Activity, so a non-Activity context throws ClassCastException, but only after
     * the work has already been enqueued. The listener is stored after enqueueWork returns.
     */
    public static void start(Context ctx, Intent work, SyncListener update ){
        enqueueWork(ctx, SyncQuickListWithFirebaseService.class, 1007, work);
        listener= update;
        activity =(Activity) ctx;

    }

    @Override
    public final void onHandleWork(Intent intent) {

        // Each call creates a new executor and returns without waiting for the submitted runnable.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new j_2(23, this, handler));
    }

}
