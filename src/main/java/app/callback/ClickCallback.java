/*
 * A single-method interface, so a lambda can implement it.
 */
package app.callback;

/**
 * A binding that hears the clicks of its views: viewId is the id its ClickListener was given.
 */
public interface ClickCallback {
    void onClick(int viewId);
}
