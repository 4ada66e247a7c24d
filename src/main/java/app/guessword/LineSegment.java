/*
 * Holds the two end points of one line as four public floats, each starting at zero.
 */
package app.guessword;

/**
 * One connector line drawn by StrokeView for the image match challenge: its start and end points.
 */
public final class LineSegment {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
}
