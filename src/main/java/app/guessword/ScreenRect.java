/*
 * Plain holder of four float edges, left, top, right and bottom, with no behaviour.
 */
package app.guessword;

public final class ScreenRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
