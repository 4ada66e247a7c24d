package sync;

// Stand-in for the Google measurement tracker of the app going to the background.
public final class AppLifecycleTracker {
    public final Object context;
    public final SessionManager sessionManager = new SessionManager();
    public boolean inBackground;
    public long backgroundedAt;

    public AppLifecycleTracker(Object context) {
        this.context = context;
    }

    public void markBackground() {
        this.backgroundedAt = System.currentTimeMillis();
    }
}
