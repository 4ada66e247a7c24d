/*
 * Serves the close, previous and next buttons of the fullscreen image fragment; each listener's
 * action code is fixed when it is built, and it moves through the fragment's shared
 * currentPosition and pager.
 */
package app.adapters;

import android.view.View;

public final class PagerNavClickListener implements View.OnClickListener {
    public final FullscreenImageFragment host;
    public final int action;

    public PagerNavClickListener(FullscreenImageFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // 0 and 1 close the dialog, 2 goes to the previous image, anything else to the next; both wrap around
        switch (action) {
            case 0:
                host.getDialog().dismiss();
                break;
            case 1:
                host.getDialog().dismiss();
                break;
            case 2:
                host.pager.setPagingEnabled(true);
                // Example with 4 images: from position 0 this goes to 3; from position 2 it goes
                // to 1.
                if (host.currentPosition == 0) {
                    host.currentPosition = host.imagePaths.size() - 1;
                    host.pager.setCurrentItem(host.currentPosition);
                } else {
                    host.currentPosition--;
                    host.pager.setCurrentItem(host.currentPosition);
                }
                break;
            default:
                host.pager.setPagingEnabled(true);
                // Example with 4 images: position 3 wraps to 0; position 1 goes to 2.
                if (host.currentPosition == host.imagePaths.size() - 1) {
                    host.currentPosition = 0;
                    host.pager.setCurrentItem(host.currentPosition);
                } else {
                    host.currentPosition++;
                    host.pager.setCurrentItem(host.currentPosition);
                }
                break;
        }
    }
}
