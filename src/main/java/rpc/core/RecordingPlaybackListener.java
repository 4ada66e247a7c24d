/*
 * An abstract channel lifecycle: shutdown stops it, and awaitTermination waits using the given
 * time unit.
 */
package rpc.core;

import java.util.concurrent.TimeUnit;

/**
 * A channel that can be shut down and waited for.
 */
public abstract class RecordingPlaybackListener {
    public abstract void awaitTermination(TimeUnit unit);

    public abstract void shutdown();
}
