package sync;

import java.util.Timer;
import java.util.TimerTask;

// Stand-in for the Google measurement session manager: a session ends after a timeout, or when
// it is ended at once.
public final class SessionManager {
    public final Timer timer = new Timer(true);
    public TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            endSession(System.currentTimeMillis(), false, false);
        }
    };
    public long endedAt;

    public void endSession(long timestampMillis, boolean fromTimeout, boolean forced) {
        this.endedAt = timestampMillis;
    }
}
