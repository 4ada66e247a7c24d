/*
 * Builds the ComponentName for WorkManager's SystemJobService from the application context, so the
 * component never keeps the Context that was passed in. TAG is a logger tag built with
 * WorkManager's prefix.
 */
package app.work.jobinfo;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

public final class SystemJobComponent {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName component;

    public SystemJobComponent(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.component = new ComponentName(applicationContext, SystemJobService.class);
    }
}
