package app.actionbar;

import android.view.Window;

/**
 * Passes a toolbar's menu choices to the window callback of the screen that owns it.
 */
public class ToolbarMenuListener {
    /**
     * Both fields start null; nothing here sets them.
     */
    public ToolbarMenuListener owner;
    public Window.Callback windowCallback;
}
