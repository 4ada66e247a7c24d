package accessibility;

import android.view.View;

// Stand-in for AndroidX's accessibility action on a view (as Material's swipe-to-dismiss
// registers it): performs the action on the view and tells whether it was done.
public interface AccessibilityCommand {
    boolean dismissView(View view);
}
