package app.quiz;

import androidx.core.app.JobIntentService;

/**
 * Base of the app's background services (com.seltavik.ld.lang.service): callers queue work with
 * enqueueWork(context, serviceClass, jobId, intent), and each service does it in onHandleWork.
 */
public abstract class JobServiceEnqueuer extends JobIntentService {
}
