/*
 * A method-less interface; implementing it adds no obligations.
 */
package events;

public interface EventSink {
}
