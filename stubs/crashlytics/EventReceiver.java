package crashlytics;

// Stand-in for Firebase Crashlytics' breadcrumb handler (renamed; not served here): the core that
// breadcrumbs are written to.
public final class EventReceiver {
    public final Wrapper core;

    public EventReceiver(Wrapper core) {
        this.core = core;
    }
}
