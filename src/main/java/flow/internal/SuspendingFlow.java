package flow.internal;

/**
 * A flow: transform runs it, handing each value it emits to the collector.
 */
public abstract class SuspendingFlow implements SuspendTransform {
}
