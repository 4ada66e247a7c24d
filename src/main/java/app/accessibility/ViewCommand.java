package app.accessibility;

import android.view.View;

/**
 * An accessibility action on a view: going to the previous page.
 */
public interface ViewCommand {
    /**
     * Takes the view the action targets and returns a boolean result.
     */
    boolean onPreviousClick(View view);
}
