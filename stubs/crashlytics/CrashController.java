package crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for Firebase Crashlytics' controller (renamed; not served here): its worker thread and
// the log of breadcrumbs (time and message) that a crash report would carry.
public final class CrashController {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final List<String> log = new ArrayList<>();

    public synchronized void writeToLog(long timestampMs, String message) {
        // The log grows without bound here, while Crashlytics keeps only the last 64 KB of log.
        log.add(timestampMs + " " + message);
    }
}
