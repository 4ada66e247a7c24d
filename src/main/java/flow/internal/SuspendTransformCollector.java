/*
 * Joins both roles, so one object can be run as a transform and can also collect values.
 */
package flow.internal;

public interface SuspendTransformCollector extends SuspendTransform, SuspendCollector {
}
