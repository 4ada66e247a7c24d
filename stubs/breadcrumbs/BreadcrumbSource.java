package breadcrumbs;

import crashlytics.EventReceiver;

// Stand-in for Firebase Crashlytics' breadcrumb source (renamed; not served here): takes the
// receiver that its analytics events are written to as breadcrumbs.
public interface BreadcrumbSource {
    void setEventReceiver(EventReceiver receiver);
}
