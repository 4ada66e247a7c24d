package navmenu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.navigation.NavigationView;

// Stand-in for Material's layout under a navigation view that paints a scrim into the window's
// insets: the insets it was given, the drawable it paints and its menu's presenter.
public class ScrimInsetsLayout extends NavigationView {
    public Rect insets;
    public Drawable insetForeground;
    /** The navigation view's menu presenter, which Material keeps to itself. */
    public NavigationMenuController presenter;

    public ScrimInsetsLayout(Context context) {
        super(context);
    }
}
