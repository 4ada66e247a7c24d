package app.sync;

// Stand-in for the Google measurement logger's holder of its service.
public final class SessionProvider {
    public final Object service;

    public SessionProvider(Object service) {
        this.service = service;
    }
}
