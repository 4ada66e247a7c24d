package crashlytics;

// Stand-in for Firebase Crashlytics' breadcrumb write (renamed; not served here): run on the
// controller's worker, it adds the message to the controller's log.
public final class BreadcrumbTask implements Runnable {
    public final CrashController controller;
    public final long timestampMs;
    public final String message;

    public BreadcrumbTask(CrashController controller, long timestampMs, String message) {
        this.controller = controller;
        this.timestampMs = timestampMs;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(timestampMs, message);
    }
}
