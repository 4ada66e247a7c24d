package sync;

import android.os.Bundle;
import android.util.Log;

// Stand-in for the Google measurement event logger. There is no analytics service here, so an
// event is written to Android's log.
public final class EventLogger {
    public void logEvent(String origin, String name, Bundle params, long timestampMillis) {
        Log.i("FA", origin + " " + name + " " + params + " at " + timestampMillis);
    }
}
