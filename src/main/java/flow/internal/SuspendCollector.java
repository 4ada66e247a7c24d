/*
 * Callback that receives one value per collect call, together with the caller's continuation.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public interface SuspendCollector {
    Object collect(Object obj, Continuation continuation);
}
