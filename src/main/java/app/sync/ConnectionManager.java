/*
 * Tracks idle time in milliseconds: lastUsed starts at construction, updateIdleState stores the
 * time since then, and isInactive compares that stored value against the timeout. It therefore
 * answers from the last update, not from the current clock.
 */
package app.sync;

/**
 * The connection to the sync service, which is dropped after a minute without use.
 */
public class ConnectionManager {
    public static final long IDLE_TIMEOUT = 60000L;

    public final Object context;
    public long lastUsed = System.currentTimeMillis();
    public long idleSince;
    public boolean connected = true;

    public ConnectionManager(Object context) {
        this.context = context;
    }

    public void updateIdleState() {
        this.idleSince = System.currentTimeMillis() - this.lastUsed;
    }

    public boolean isInactive() {
        return this.idleSince >= IDLE_TIMEOUT;
    }

    public void disconnect() {
        this.connected = false;
    }
}
