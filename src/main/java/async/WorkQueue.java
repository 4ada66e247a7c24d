package async;

import java.util.concurrent.Executor;

/**
 * Runs work one piece at a time, in order.
 */
public interface WorkQueue extends Executor {
}
