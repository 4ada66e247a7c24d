package navmenu;

import android.view.View;
import android.widget.LinearLayout;

// Stand-in for Material's presenter of a navigation menu: its header and menu views and the top
// padding it gives them.
public final class NavigationMenuController {
    public LinearLayout headerLayout;
    public View menuView;
    public int paddingTopDefault;
    public boolean behindStatusBar = true;
}
