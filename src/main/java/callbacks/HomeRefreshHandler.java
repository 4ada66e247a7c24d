package callbacks;

/**
 * A screen with a select-all box over a list of checkbox rows (and the home screen, which the
 * package extraction asks to refresh).
 */
public interface HomeRefreshHandler {
    /** Refreshes the screen's content. */
    Void refresh();

    /** Checks or clears the select-all box, as the rows' own checks now stand. */
    void setAllSelected(boolean checked);
}
