/*
 * consumed is a public field that stays false until set; isConsumed just reads it.
 */
package app.view;

/**
 * The window insets behind an InsetsWrapper.
 */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return this.consumed;
    }
}
