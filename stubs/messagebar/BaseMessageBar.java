package messagebar;

import android.view.View;

// Stand-in for Material's transient bottom bar as the app's merged code reaches into it (a
// package-private part of the library): the bar's view, hidden when the bar is dismissed, with
// the event that dismissed it.
public class BaseMessageBar {
    public final View view;
    public int dismissEvent = -1;

    public BaseMessageBar(View view) {
        this.view = view;
    }

    public void dismissWithEvent(int event) {
        // Hides at once here, with no animation or dismiss callbacks, unlike Material.
        this.dismissEvent = event;
        this.view.setVisibility(View.GONE);
    }
}
