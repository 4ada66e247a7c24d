/*
 * Two fixed channels, at Log.INFO and Log.WARN. Each Channel writes its message through
 * Log.println with its own priority and the shared tag AppSync, so both appear under one tag.
 */
package app.sync;

import android.util.Log;

/**
 * The log of the sync service: an info and a warning channel.
 */
public final class AppLogger {
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel warnLog = new Channel(Log.WARN);

    /** One level of the log. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public final void log(String message) {
            Log.println(this.priority, "AppSync", message);
        }
    }
}
