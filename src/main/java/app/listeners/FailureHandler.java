/*
 * Routes task failures to a behavior picked by the mode given at construction, with payload
 * holding whatever that behavior needs. Mode 0 prints the stack trace, 1 logs an in-app update
 * failure, 2 tells a ContributionWriter its save failed, and 3 reschedules a token refresh with
 * backoff. Any other mode, including the 4 set by the TaskCompletionSource constructor, completes
 * a reCAPTCHA token task with an empty result.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.sync.ContributionWriter;
import errors.TokenRefreshException;
import firebase.RecaptchaTokenResult;
import firebase.TokenRefresher;
import logging.TagLogger;
import recaptcha.RecaptchaHelper;
import tasks.TokenRefreshState;

public final class FailureHandler implements OnFailureListener {
    public final int mode;
    public final Object payload;

    public FailureHandler(TaskCompletionSource source) {
        this.mode = 4;
        this.payload = source;
    }

    public FailureHandler(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 0: exc.printStackTrace();
                    return;
            case 1: System.out.println("InAppUpdate : fail onResume");
                    return;
            case 2: ((ContributionWriter) this.payload).onSaveFailed();
                    Log.w("FireStore", "Error adding contribution", exc);
                    return;
            // Only a TokenRefreshException triggers a reschedule; any other exception in mode 3 is
            // ignored.
            case 3: if (exc instanceof TokenRefreshException) {
                        TagLogger logger = TokenRefresher.logger;
                        logger.debug("Failure to refresh token; scheduling refresh after failure");
                        TokenRefresher refresher = (TokenRefresher) ((TokenRefreshState) this.payload).refresher;
                        int currentDelay = (int) refresher.delaySeconds;
                        long nextBackoffInterval;
                        // Double the delay up to 960 seconds; any other value starts over at 30
                        if (currentDelay == 30 || currentDelay == 60 || currentDelay == 120 || currentDelay == 240 || currentDelay == 480) {
                            nextBackoffInterval = refresher.delaySeconds * 2;
                        } else if (currentDelay != 960) {
                            nextBackoffInterval = 30L;
                        } else {
                            nextBackoffInterval = 960L;
                        }
                        // Example: a delay of 240 becomes 480, 960 stays 960, and 45 resets to 30.
                        // The stored delay then sets both the next refresh time and the posted
                        // delay, in milliseconds.
                        refresher.delaySeconds = nextBackoffInterval;
                        refresher.nextRefreshTimeMillis = (refresher.delaySeconds * 1000L) + System.currentTimeMillis();
                        logger.debug("Scheduling refresh for " + refresher.nextRefreshTimeMillis);
                        refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L);
                    }
                    return;
            default: RecaptchaHelper helper = RecaptchaHelper.instance;
                     Log.e("p", String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", exc.getMessage()));
                     ((TaskCompletionSource) this.payload).setResult(new RecaptchaTokenResult(null, null));
                     return;
        }
    }
}
