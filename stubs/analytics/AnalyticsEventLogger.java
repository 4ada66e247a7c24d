package analytics;

import android.os.Bundle;

// Stand-in for Firebase Crashlytics' analytics event logger (renamed; not served here): hands an
// analytics event, its parameters and name, on.
public interface AnalyticsEventLogger {
    void logEvent(Bundle params, String name);
}
