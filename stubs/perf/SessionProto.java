package perf;

// Stand-in for Firebase Performance Monitoring's session record (renamed; not served here).
public final class SessionProto {
    public final String sessionId;

    public SessionProto(String sessionId) {
        this.sessionId = sessionId;
    }
}
