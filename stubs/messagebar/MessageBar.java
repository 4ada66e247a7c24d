package messagebar;

import android.view.View;

// Stand-in for Material's Snackbar as the app's merged code reaches into it: the styles of its
// action button.
public class MessageBar extends BaseMessageBar {
    public static final int[] BUTTON_STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle};

    public MessageBar(View view) {
        super(view);
    }
}
