package firebase;

import android.os.Handler;
import android.os.Looper;

import logging.TagLogger;

// Stand-in for Firebase's background token refresher (not served here): the delay before the
// next try, when it is due, and the task posted on its handler to try again.
public final class TokenRefresher {
    public static final TagLogger logger = new TagLogger("TokenRefresher");

    public long delaySeconds = 30L;
    public long nextRefreshTimeMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask;

    public TokenRefresher(Runnable refreshTask) {
        this.refreshTask = refreshTask;
    }
}
