package sync;

// Stand-in for the Google measurement session store: whether a session is being tracked.
public final class AppSessionTracker {
    public final SessionState sessionState = new SessionState();

    /** Whether sessions are tracked. */
    public static final class SessionState {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
