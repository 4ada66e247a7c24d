package transport;

// Stand-in for a class of Firebase Crashlytics' report sender (renamed; not served here): the
// default transform of a report before it is sent, which leaves it as it is.
public final class ReportTransform {
    public static final ReportTransform DEFAULT = new ReportTransform();
}
