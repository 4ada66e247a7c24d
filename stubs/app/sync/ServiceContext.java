package app.sync;

import sync.AppSessionTracker;
import sync.EventLogger;
import sync.SyncConfig;

// Stand-in for the Google measurement service: its log, sessions, settings and event logger,
// each checked for readiness before use.
public final class ServiceContext {
    public final ServiceLogs logs = new ServiceLogs();
    public final AppSessionTracker sessions = new AppSessionTracker();
    public final SyncConfig settings = new SyncConfig();
    public final EventLogger eventLogger = new EventLogger();

    public static void ensureInitialized(ServiceLogs logs) {
        checkReady(logs);
    }

    public static void checkLogsReady(ServiceLogs logs) {
        checkReady(logs);
    }

    public static void checkSessionsReady(AppSessionTracker sessions) {
        checkReady(sessions);
    }

    public static void checkEventLoggerReady(EventLogger eventLogger) {
        checkReady(eventLogger);
    }

    private static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
