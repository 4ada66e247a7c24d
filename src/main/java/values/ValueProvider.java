/*
 * Declares one method that returns an Object on request.
 */
package values;

/** Supplies a value when asked. */
public interface ValueProvider {
    Object zza();
}
