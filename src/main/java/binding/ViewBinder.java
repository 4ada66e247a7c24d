/*
 * A marker interface with no members; implementers share only the type.
 */
package binding;

public interface ViewBinder {
}
