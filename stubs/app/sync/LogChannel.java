package app.sync;

import android.util.Log;

// Stand-in for a Google measurement log channel: one priority of the service's log, written to
// Android's log with its arguments after the message.
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        log(message + " " + arg);
    }

    public void logWithTwoArgs(Object arg1, String message, Object arg2) {
        log(message + " " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + " " + arg1 + ", " + arg2 + ", " + arg3);
    }

    /** Records a value under a message. */
    public void record(Object value, String message) {
        logWithArg(value, message);
    }
}
