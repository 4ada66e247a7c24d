/*
 * Fetches the messaging token synchronously inside onHandleWork. It blocks on the token task, lets
 * the completion listener store the result on this service, and then records a flag if a token
 * arrived.
 */
package com.seltavik.ld.notificationFcm;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners.TaskCompleteListener2;
import app.quiz.JobServiceEnqueuer;

/**
 * Job 1001, queued by the splash screen while no token has been generated: fetches the FCM
 * registration token and records that one was generated, so that later starts don't ask again.
 */
public class FcmRegistrationIntentService extends JobServiceEnqueuer {
    /** Set by TaskCompleteListener2 (kind 4) once the token has been fetched. */
    public String token;

    @Override
    public final void onHandleWork(Intent intent) {
        Task task = FirebaseMessaging.getInstance().getToken();
        // A direct executor, so the listener has stored the token before await returns.
        task.addOnCompleteListener(Runnable::run, new TaskCompleteListener2(this, 4));
        try {
            // Blocks until the task ends. A failure or an interruption throws, the exception is
            // printed and swallowed, and the method continues to the token check.
            Tasks.await(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is written only when token ended up non-null. apply writes it to storage in the
        // background.
        if (token != null) {
            getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE).edit()
                    .putBoolean("fcm_token_generated_new", true).apply();
        }
    }
}
