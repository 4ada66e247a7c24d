package app.core;

/**
 * The menu of an action menu view.
 */
public class ActionMenu {
}
