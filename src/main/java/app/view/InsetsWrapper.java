/*
 * Pairs an InsetsImpl with a top inset fixed at construction. getTopInset returns that stored
 * value, not a live reading.
 */
package app.view;

/**
 * Window insets: the top inset and whether they were consumed.
 */
public class InsetsWrapper {
    public final InsetsImpl impl;
    public final int topInset;

    public InsetsWrapper(InsetsImpl impl, int topInset) {
        this.impl = impl;
        this.topInset = topInset;
    }

    public int getTopInset() {
        return this.topInset;
    }
}
