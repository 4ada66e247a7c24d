package flow.internal;

import zc.Continuation;

public interface SuspendTransform {
    /**
     * May return the suspension marker instead of finishing; callers must pass it on.
     */
    Object transform(SuspendCollector suspendCollector, Continuation continuation);
}
