package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Stand-in for the Firebase transport runtime's alarm receiver, which wakes the upload of queued
// events. No event backend is present here, so an alarm finds nothing to upload.
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    /**
     * Empty here, while the real receiver reads the backend and priority from the intent and
     * starts an upload.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
