/*
 * Creates a Logger named after the class and a per-thread slot, currentContext, each once when the
 * class loads.
 */
package rpc.core;

import java.util.logging.Logger;

public final class ContextHolder extends ContentFragment {
    public static final Logger logger;
    public static final ThreadLocal currentContext;

    static {
        Logger logger2 = Logger.getLogger(ContextHolder.class.getName());
        logger = logger2;
        currentContext = new ThreadLocal();
    }
}
