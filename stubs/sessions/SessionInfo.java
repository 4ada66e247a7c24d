package sessions;

import java.util.List;

import perf.SessionProto;

// Stand-in for Firebase Performance Monitoring's session (renamed; not served here): its id, and
// the records of a list of sessions.
public final class SessionInfo {
    public final String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    /** One record per session, in order; null for no sessions. */
    public static SessionProto[] buildProtos(List sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        SessionProto[] protos = new SessionProto[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new SessionProto(((SessionInfo) sessions.get(i)).sessionId);
        }
        return protos;
    }
}
