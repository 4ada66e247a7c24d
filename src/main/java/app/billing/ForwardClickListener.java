/*
 * Passes a click on any view on to the stored RelativeLayout through performClick(), which runs
 * that layout's own click handling; the mode value does not change this.
 */
package app.billing;

import android.view.View;
import android.widget.RelativeLayout;

public final class ForwardClickListener implements View.OnClickListener {
    public final RelativeLayout layout;
    public final int mode;

    public ForwardClickListener(final RelativeLayout layout, final int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                layout.performClick();
                break;
            default:
                layout.performClick();
                break;
        }
    }
}
