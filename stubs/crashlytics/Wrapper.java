package crashlytics;

// Stand-in for Firebase Crashlytics' core (renamed; not served here): when it started and its
// controller.
public final class Wrapper {
    public final long startTime;
    public final CrashController controller;

    public Wrapper(CrashController controller) {
        this.startTime = System.currentTimeMillis();
        this.controller = controller;
    }
}
