/*
 * Runs a flow body that emits its values into the given collector, suspending through the
 * continuation.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public interface SuspendTransform {
    Object transform(SuspendCollector suspendCollector, Continuation continuation);
}
