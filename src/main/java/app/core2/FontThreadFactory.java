/*
 * Each thread this factory makes lowers its own priority to background before running the given
 * work, and carries a fixed name.
 */
package app.core2;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the background thread that fonts are fetched on.
 */
public final class FontThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // The priority is set inside the new thread because setThreadPriority applies to the
            // calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
    }
}
