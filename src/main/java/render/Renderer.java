/*
 * Marks a type as a renderer; it declares no methods of its own.
 */
package render;

public interface Renderer {
}
