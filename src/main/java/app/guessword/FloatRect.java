/*
 * Plain mutable holder for a rectangle's four float edges.
 */
package app.guessword;

public final class FloatRect {
    public float top;
    public float left;
    public float right;
    public float bottom;
}
